package app.phrase.model;

/**
 * Plain record of numbered text fields plus a favorite flag. There is no text29; favorite sits in
 * its place in the numbering, so field numbers do not match declaration order after text28.
 */
public class PhraseRecord extends d.a.w {

    public String text01;
    public String text02;
    public String text03;
    public String text04;
    public String text05;
    public String text06;
    public String text07;
    public String text08;
    public String text09;
    public String text10;
    public String text11;
    public String text12;
    public String text13;
    public String text14;
    public String text15;
    public String text16;
    public String text17;
    public String text18;
    public String text19;
    public String text20;
    public String text21;
    public String text22;
    public String text23;
    public String text24;
    public String text25;
    public String text26;
    public String text27;
    public String text28;
    /**
     * Boxed Boolean: the constructor sets it to false, but setFavorite(null) can still store null,
     * and unboxing that value would throw.
     */
    public Boolean favorite;
    public String text30;
    public String text31;
    public String text32;
    public String text33;
    public String text34;
    public String text35;
    public String text36;
    public String text37;
    public String text38;
    public String text39;
    public String text40;
    public String text41;
    public String text42;
    public String text43;
    public String text44;
    public String text45;
    public String text46;
    public String text47;
    public String text48;
    public String text49;
    public String text50;
    public String text51;
    public String text52;
    public String text53;
    public String text54;
    public String text55;
    public String text56;
    public String text57;
    public String text58;
    public String text59;
    public String text60;
    public String text61;
    public String text62;
    public String text63;
    public String text64;
    public String text65;
    public String text66;
    public String text67;

    /**
     * Every field is given a non-null value here, so a freshly built record never returns null
     * from a getter. The setter order is irrelevant because each one writes a separate field.
     */
    public PhraseRecord() {
        super();
        ((d.a.k0.n) this).b();
        // clearPlaceholder does nothing with its argument, so this call has no effect on any
        // field.
        clearPlaceholder("");
        setText27("");
        // Starts every new record as not favorite; the list shows the black icon for it until this
        // is changed.
        setFavorite(false);
        setText31("");
        setText33("");
        setText35("");
        setText37("");
        setText39("");
        setText41("");
        setText43("");
        setText45("");
        setText47("");
        setText49("");
        setText51("");
        setText53("");
        setText55("");
        setText57("");
        setText58("");
        setText59("");
        setText60("");
        setText61("");
        setText62("");
        setText63("");
        setText64("");
        setText65("");
        setText66("");
        setText67("");
        setText01("");
        setText02("");
        setText03("");
        setText04("");
        setText05("");
        setText06("");
        setText07("");
        setText08("");
        setText09("");
        setText10("");
        setText11("");
        setText12("");
        setText13("");
        setText14("");
        setText15("");
        setText16("");
        setText17("");
        setText18("");
        setText19("");
        setText20("");
        setText21("");
        setText22("");
        setText23("");
        setText24("");
        setText25("");
        setText26("");
        setText28("");
        setText30("");
        setText32("");
        setText34("");
        setText36("");
        setText38("");
        setText40("");
        setText42("");
        setText44("");
        setText46("");
        setText48("");
        setText50("");
        setText52("");
        setText54("");
        setText56("");
    }

    /**
     * Getters and setters below only read or write their own field with no checks, so null or
     * empty values pass through unchanged.
     */
    public String getText67() {
        return text67;
    }

    public void setText67(String value) {
        text67 = value;
    }

    public String getText66() {
        return text66;
    }

    public void setText66(String value) {
        text66 = value;
    }

    public String getText65() {
        return text65;
    }

    public void setText65(String value) {
        text65 = value;
    }

    public String getText64() {
        return text64;
    }

    public void setText64(String value) {
        text64 = value;
    }

    public String getText63() {
        return text63;
    }

    public void setText63(String value) {
        text63 = value;
    }

    public String getText62() {
        return text62;
    }

    public void setText62(String value) {
        text62 = value;
    }

    public String getText61() {
        return text61;
    }

    public void setText61(String value) {
        text61 = value;
    }

    public String getText60() {
        return text60;
    }

    public void setText60(String value) {
        text60 = value;
    }

    public String getText59() {
        return text59;
    }

    public void setText59(String value) {
        text59 = value;
    }

    public String getText58() {
        return text58;
    }

    public void setText58(String value) {
        text58 = value;
    }

    public String getText57() {
        return text57;
    }

    public void setText57(String value) {
        text57 = value;
    }

    public String getText55() {
        return text55;
    }

    public void setText55(String value) {
        text55 = value;
    }

    public String getText53() {
        return text53;
    }

    public void setText53(String value) {
        text53 = value;
    }

    public String getText51() {
        return text51;
    }

    public void setText51(String value) {
        text51 = value;
    }

    public String getText49() {
        return text49;
    }

    public void setText49(String value) {
        text49 = value;
    }

    public String getText47() {
        return text47;
    }

    public void setText47(String value) {
        text47 = value;
    }

    public String getText45() {
        return text45;
    }

    public void setText45(String value) {
        text45 = value;
    }

    public String getText43() {
        return text43;
    }

    public void setText43(String value) {
        text43 = value;
    }

    public String getText41() {
        return text41;
    }

    public void setText41(String value) {
        text41 = value;
    }

    public String getText39() {
        return text39;
    }

    public void setText39(String value) {
        text39 = value;
    }

    public String getText37() {
        return text37;
    }

    public void setText37(String value) {
        text37 = value;
    }

    public String getText35() {
        return text35;
    }

    public void setText35(String value) {
        text35 = value;
    }

    public String getText33() {
        return text33;
    }

    public void setText33(String value) {
        text33 = value;
    }

    public String getText31() {
        return text31;
    }

    public void setText31(String value) {
        text31 = value;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean value) {
        favorite = value;
    }

    public String getText27() {
        return text27;
    }

    public void setText27(String value) {
        text27 = value;
    }

    public String getText26() {
        return text26;
    }

    public void setText26(String value) {
        text26 = value;
    }

    public String getText25() {
        return text25;
    }

    public void setText25(String value) {
        text25 = value;
    }

    public String getText24() {
        return text24;
    }

    public void setText24(String value) {
        text24 = value;
    }

    public String getText23() {
        return text23;
    }

    public void setText23(String value) {
        text23 = value;
    }

    public String getText22() {
        return text22;
    }

    public void setText22(String value) {
        text22 = value;
    }

    public String getText21() {
        return text21;
    }

    public void setText21(String value) {
        text21 = value;
    }

    public String getText20() {
        return text20;
    }

    public void setText20(String value) {
        text20 = value;
    }

    public String getText19() {
        return text19;
    }

    public void setText19(String value) {
        text19 = value;
    }

    public String getText18() {
        return text18;
    }

    public void setText18(String value) {
        text18 = value;
    }

    public String getText17() {
        return text17;
    }

    public void setText17(String value) {
        text17 = value;
    }

    public String getText16() {
        return text16;
    }

    public void setText16(String value) {
        text16 = value;
    }

    public String getText15() {
        return text15;
    }

    public void setText15(String value) {
        text15 = value;
    }

    public String getText14() {
        return text14;
    }

    public void setText14(String value) {
        text14 = value;
    }

    public String getText13() {
        return text13;
    }

    public void setText13(String value) {
        text13 = value;
    }

    public String getText12() {
        return text12;
    }

    public void setText12(String value) {
        text12 = value;
    }

    public String getText11() {
        return text11;
    }

    public void setText11(String value) {
        text11 = value;
    }

    public String getText08() {
        return text08;
    }

    public void setText08(String value) {
        text08 = value;
    }

    public String getText10() {
        return text10;
    }

    public void setText10(String value) {
        text10 = value;
    }

    public String getText09() {
        return text09;
    }

    public void setText09(String value) {
        text09 = value;
    }

    public String getText07() {
        return text07;
    }

    public void setText07(String value) {
        text07 = value;
    }

    public String getText06() {
        return text06;
    }

    public void setText06(String value) {
        text06 = value;
    }

    public String getText05() {
        return text05;
    }

    public void setText05(String value) {
        text05 = value;
    }

    public String getText04() {
        return text04;
    }

    public void setText04(String value) {
        text04 = value;
    }

    public String getText03() {
        return text03;
    }

    public void setText03(String value) {
        text03 = value;
    }

    public String getText02() {
        return text02;
    }

    public void setText02(String value) {
        text02 = value;
    }

    public String getText01() {
        return text01;
    }

    public void setText01(String value) {
        text01 = value;
    }

    public void setText32(String value) {
        text32 = value;
    }

    public void setText44(String value) {
        text44 = value;
    }

    public void setText38(String value) {
        text38 = value;
    }

    public void setText46(String value) {
        text46 = value;
    }

    public String getText46() {
        return text46;
    }

    public void setText52(String value) {
        text52 = value;
    }

    public void setText40(String value) {
        text40 = value;
    }

    public void setText34(String value) {
        text34 = value;
    }

    public void setText30(String value) {
        text30 = value;
    }

    public String getText36() {
        return text36;
    }

    public void setText50(String value) {
        text50 = value;
    }

    public String getText42() {
        return text42;
    }

    public void setText48(String value) {
        text48 = value;
    }

    public String getText48() {
        return text48;
    }

    public String getText44() {
        return text44;
    }

    public String getText30() {
        return text30;
    }

    public String getText34() {
        return text34;
    }

    public String getText28() {
        return text28;
    }

    public String getText32() {
        return text32;
    }

    public String getText50() {
        return text50;
    }

    public String getText40() {
        return text40;
    }

    public void setText54(String value) {
        text54 = value;
    }

    public void setText42(String value) {
        text42 = value;
    }

    public String getText38() {
        return text38;
    }

    public String getText56() {
        return text56;
    }

    public void setText36(String value) {
        text36 = value;
    }

    public String getText52() {
        return text52;
    }

    public String getText54() {
        return text54;
    }

    public void setText28(String value) {
        text28 = value;
    }

    public void setText56(String value) {
        text56 = value;
    }

    /**
     * Intentionally empty: calling it never changes the record.
     */
    public void clearPlaceholder(String ignored) {
    }
}
