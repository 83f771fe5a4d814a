/*
 * Creates one shared instance on first request; synchronized so concurrent first calls get the
 * same one.
 */
package app.map.overlay;

public class LazySingleton {

    public static LazySingleton instance = null;

    public static synchronized LazySingleton getInstance(){
        if(instance == null){
            instance = new LazySingleton();
        }
        return instance;
    }
}
