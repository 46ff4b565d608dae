package app.ui.listeners;

import com.mivovik.learngreekfree.VocabularyTestWrite;

/**
 * Returns the stored source from a(), initializing VocabularyTestWrite first.
 */
public final class WriteTestDataProvider implements c.d.b.a.e1.i.a_2 {

    public final c.d.b.a.e1.e source;

    @Override
    public final c.d.b.a.e1.i a() {
        c.d.b.a.e1.e source = this.source;
        // reading this static field makes sure the activity class is initialized
        String[] greekLetters = VocabularyTestWrite.greekLetters;
        return source;
    }

    public WriteTestDataProvider(c.d.b.a.e1.e source) {
        this.source = source;
    }
}
