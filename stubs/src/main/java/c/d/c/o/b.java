// Stand-in for Firebase Realtime Database's DatabaseError (obf c.d.c.o.b): field b is the message.
package c.d.c.o;

public class b {
    public final String b;

    protected b(String message) {
        this.b = message;
    }
}
