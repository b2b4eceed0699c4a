package unnamed;

/**
 * A game message of a room; its type tells which game event it is.
 */
public interface GameMessage {
    int getType();

    void setType(int type);
}
