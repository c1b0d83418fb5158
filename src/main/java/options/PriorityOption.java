package options;

/** One priority choice in the list AdListenerAdapter(13) holds, added as 2, 1, 0. */
public class PriorityOption {
    public final int priority;

    public PriorityOption(int priority) {
        this.priority = priority;
    }
}
