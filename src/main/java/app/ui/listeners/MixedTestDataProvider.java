package app.ui.listeners;

import com.mivovik.learngreekfree.VocabularyTestMixed;

/**
 * Returns the stored source from a() after reading a static field of VocabularyTestMixed, so that
 * class is initialized first.
 */
public final class MixedTestDataProvider implements c.d.b.a.e1.i.a_2 {

    public final c.d.b.a.e1.e source;

    @Override
    public final c.d.b.a.e1.i a() {
        c.d.b.a.e1.e source = this.source;
        // reading this static field makes sure the activity class is initialized
        int zeroIndex = VocabularyTestMixed.ZERO_INDEX;
        return source;
    }

    /**
     * Keeps the source that a() returns.
     */
    public MixedTestDataProvider(c.d.b.a.e1.e source) {
        this.source = source;
    }
}
