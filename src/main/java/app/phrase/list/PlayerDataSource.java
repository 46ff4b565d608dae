package app.phrase.list;

/**
 * Data source factory that hands out the asset source opened by the caller.
 */
public final class PlayerDataSource implements c.d.b.a.e1.i.a_2 {

    public final c.d.b.a.e1.e source;

    public PlayerDataSource(c.d.b.a.e1.e source) {
        this.source = source;
    }

    @Override
    public final c.d.b.a.e1.i a() {
        return source;
    }
}
