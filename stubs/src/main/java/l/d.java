// Stand-in for kotlin.NotImplementedError (obf l.d; the real class is final, so this is an Error of its own).
package l;

public class d extends Error {
    public d(String message) {
        super(message);
    }
}
