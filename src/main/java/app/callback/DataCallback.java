package app.callback;

public interface DataCallback {
   /**
    * id is the caller's index, or 0 for DataLoader.load results.
    */
   void onResult(int id, c.d.c.o.a data);
}
