package app.ui.listeners;

import com.mivovik.learngreekfree.VocabularyTestListen;

/**
 * Returns the stored source from a() after reading a static field of VocabularyTestListen, so that
 * class is initialized first.
 */
public final class ListenTestDataProvider implements c.d.b.a.e1.i.a_2 {

    public final c.d.b.a.e1.e source;

    @Override
    public final c.d.b.a.e1.i a() {
        c.d.b.a.e1.e source = this.source;
        // reading this static field makes sure the activity class is initialized
        int defaultZero = VocabularyTestListen.DEFAULT_ZERO;
        return source;
    }

    /**
     * Keeps the source that a() returns unchanged on every call.
     */
    public ListenTestDataProvider(c.d.b.a.e1.e source) {
        this.source = source;
    }
}
