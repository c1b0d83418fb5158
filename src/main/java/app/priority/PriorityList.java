/*
 * Every Priority constant in declaration order (L0, L1), as a fixed-size list.
 */
package app.priority;

import app.config.Priority;

import java.util.Arrays;
import java.util.List;

public final class PriorityList {
    public static final List priorities = Arrays.asList(Priority.values());
}
