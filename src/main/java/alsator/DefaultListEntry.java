package alsator;

/** The default entry of the list a MeizuAdnAdapter of a plain role holds. */
public class DefaultListEntry {
}
