// Stand-in for Firebase Realtime Database's indexed node (obf package c.d.c.o.x.z0): what a
// snapshot keeps in its field a_5; its field f is the node itself.
package c.d.c.o.x.z0;

public final class IndexedNode {
    public final Node f;

    public IndexedNode(Node node) {
        this.f = node;
    }
}
