/*
 * Immutable id and name pair. toString prints them as id=name, so id 7 with name news gives
 * PushTag{7=news}.
 */
package unnamed;

/**
 * A tag, alias or account of a push registration.
 */
public class PushTag {
    private final String tagId;
    private final String tagName;

    public PushTag(String tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    @Override
    public String toString() {
        return "PushTag{" + tagId + "=" + tagName + "}";
    }
}
