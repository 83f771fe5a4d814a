/*
 * Empty marker type; holders of it cast it to ProgressDispatcher before sending progress.
 */
package app.progress;

public interface ProgressCallback {

}
