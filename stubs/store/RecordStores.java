// Stand-in for the download SDK's holder of the record store (package store).
package store;

public class RecordStores {
    public static final RecordStore instance = new RecordStore();
}
