package app.ui.listeners;

import com.mivovik.learngreekfree.VocabularyActivity;

/**
 * Supplies the wrapped source through a() and touches a static field of VocabularyActivity first,
 * so that class is loaded before the source is handed out.
 */
public final class VocabularyDataProvider implements c.d.b.a.e1.i.a_2 {

    public final c.d.b.a.e1.e source;

    @Override
    public final c.d.b.a.e1.i a() {
        c.d.b.a.e1.e source = this.source;
        // reading this static field makes sure the activity class is initialized
        int defaultZero = VocabularyActivity.DEFAULT_ZERO;
        return source;
    }

    /**
     * Stores the source that every call to a() returns.
     */
    public VocabularyDataProvider(c.d.b.a.e1.e source) {
        this.source = source;
    }
}
