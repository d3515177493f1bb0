/*
 * Holds cache-directory settings in static fields, so every instance, including INSTANCE, reads
 * and writes the same values.
 */
package unnamed;

public final class CacheDirConfig {
   public static String defaultCacheDirTemplate = "/storage/emulated/0/Android/data/%s/cache";
   /**
    * Null until setCacheDir is called; getCacheDir does not fall back to the template.
    */
   public static String cacheDir;
   public static final CacheDirConfig INSTANCE = new CacheDirConfig();

   public final String getCacheDirTemplate() {
      return defaultCacheDirTemplate;
   }

   public final String getCacheDir() {
      return cacheDir;
   }

   public final void setCacheDir(String cacheDir) {
      CacheDirConfig.cacheDir = cacheDir;
   }
}
