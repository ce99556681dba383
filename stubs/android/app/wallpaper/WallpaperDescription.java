// Stand-in for the host: Robolectric's WallpaperManager shadow names this class, which the SDK 35
// android-all jar lacks, so WallpaperManager cannot load without it. It is empty.
package android.app.wallpaper;

public class WallpaperDescription {
}
