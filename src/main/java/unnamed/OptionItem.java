package unnamed;

/**
 * One choice of a spinner: the text shown (key) and the value stored.
 */
public class OptionItem {
    private String key;
    private String value;

    public OptionItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
