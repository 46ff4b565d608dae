/*
 * Looks up user-interface strings for the app's chosen display language. Each getter reads an
 * integer index from the private "DORBENO_APP" preferences under "LANGUAGE_CODE_INDEX", loads one
 * string-array resource and returns the element at that index. The getters share no fields, so
 * they can be called in any order. They rely on every array listing its translations in the same
 * language order.
 */
package app.dorbeno.localization;

import android.content.Context;

import com.mivovik.learngreekfree.R;

/**
 * Provides localized titles for activities
 */

public class ActivityTitles {

    public String getChooseActivityTitle(Context context) {

        // A missing key yields index 0, so before any language is saved each getter returns the
        // first element of its array. The stored value is not range-checked.
        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.chooseActivityTitle);
        // An index at or beyond the array length throws ArrayIndexOutOfBoundsException; for
        // example, index 5 on a five-entry array fails. Every array read here must therefore hold
        // at least as many entries as the highest index ever saved.
        return titles[langCodeIndex];
    }

    public String getMatchActivityTitle(Context context) {

        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.matchActivityTitle);
        return titles[langCodeIndex];
    }

    public String getListenActivityTitle(Context context) {

        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.listenActivityTitle);
        return titles[langCodeIndex];
    }

    public String getWriteActivityTitle(Context context) {

        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.writeActivityTitle);
        return titles[langCodeIndex];
    }

    public String getSpeedActivityTitle(Context context) {

        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.speedActivityTitle);
        return titles[langCodeIndex];
    }

    public String getMixedActivityTitle(Context context) {

        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.mixedActivityTitle);
        return titles[langCodeIndex];
    }

    /**
     * The same stored index selects this text, so testFinishedText must keep the same language
     * order as the title arrays, or this message and the titles would come from different
     * languages.
     */
    public String getTestFinishedText(Context context) {

        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.testFinishedText);
        return titles[langCodeIndex];
    }

    public String getWrongAnswersText(Context context) {

        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.wrongAnswersText);
        return titles[langCodeIndex];
    }

    public String getNextButtonTitle(Context context) {

        int langCodeIndex = context.getSharedPreferences("DORBENO_APP", Context.MODE_PRIVATE).getInt("LANGUAGE_CODE_INDEX", 0);
        String[] titles = context.getResources().getStringArray(R.array.nextButtonTitle);
        return titles[langCodeIndex];
    }

}
