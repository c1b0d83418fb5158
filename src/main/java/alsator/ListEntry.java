package alsator;

/** One entry of the list a MeizuAdnAdapter of a plain role holds: its kind. */
public class ListEntry {
    public final int kind;

    public ListEntry(int kind) {
        this.kind = kind;
    }
}
