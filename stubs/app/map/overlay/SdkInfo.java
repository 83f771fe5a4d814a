// Stand-in for a part of the map SDK whose internals the first commit holds in app.map.overlay (AMap map SDK, not
// served by a registry; a map renderer is not rebuilt): the SDK's name and version, as its statistics carry them.
package app.map.overlay;

public class SdkInfo {
    public String name;
    public String version;
}
