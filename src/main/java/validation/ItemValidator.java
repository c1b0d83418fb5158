package validation;

/** The null check that AvailableSiteAdapter runs on each item before binding or comparing it. */
public final class ItemValidator {
    private ItemValidator() {
    }

    public static void validate(Object item) {
        if (item == null) {
            throw new NullPointerException("item");
        }
    }
}
