/*
 * Declares a read-only contract for a record, with getters for text, flags, counts, timestamps,
 * JSON objects, a list and the source, open result and failure types from the data package, and no
 * setters or default methods.
 */
package mirivik;

import java.util.List;

import data.OpenResult;
import data.DataSource;
import data.Failure;

import org.json.JSONObject;

public interface Record {

    String getAuthor();

    boolean isFlagged();

    String getCode();

    JSONObject getCallback();

    String getDescription();

    OpenResult getDetails();

    Object getExtra();

    int getBatchSize();

    JSONObject getHeader();

    long getTimestamp();

    int getPriority();

    /**
     * Returns a raw List, so element types are not checked at compile time.
     */
    List getItems();

    JSONObject getMeta();

    long getSize();

    int getRetryCount();

    Failure getFailure();

    String getTitle();

    String getTag();

    String getUrl();

    boolean isOpen();

    DataSource getSource();

    boolean isEnabled();

    JSONObject getSettings();

    /** The download's id, 0 when it has none. */
    int getDownloadId();

    /** Whether the record follows the global ad config. */
    boolean isActive();

}
