/*
 * A CharFormat slot that holds a fixed character and a count, both set at construction and
 * returned unchanged by the getters.
 */
package unnamed;

public final class CharSlot extends CharFormat.Slot {
    public final char character;
    public final int count;

    public CharSlot(char character, int count) {
        super(null);
        this.character = character;
        this.count = count;
    }

    @Override
    public char getCharacter() {
        return this.character;
    }

    @Override
    public int getCount() {
        return this.count;
    }
}
