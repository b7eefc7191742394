package ai.chatbot.appstudio;

/**
 * The build's configuration: what the Android build generates, plus the remote addresses the app
 * calls, each a setting (a system property) whose default is the address the code names.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "ai.chatbot.appstudio";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  /** Base address of the chat-completions API (Retrofit base, ends with a slash). */
  public static final String CHAT_API_URL = setting("appstudio.chat.url", "https://api.openai.com/v1/");
  /** The Bible books host; each activity appends its own file name. */
  public static final String BOOKS_URL = setting("appstudio.books.url", "https://books.example/biblebooks/");
  /** The KJV file lies on a second host. */
  public static final String FILES_URL = setting("appstudio.files.url", "https://files.example/biblebooks/");
  /** DeAPI's client API; txt2img, img2video and request-status/ are appended. */
  public static final String DEAPI_URL = setting("appstudio.deapi.url", "https://api.deapi.ai/api/v1/client/");
  public static final String SIGHTENGINE_URL = setting("appstudio.sightengine.url", "https://api.sightengine.com/1.0/check.json");
  /** The PayG payment service (create and verify payments). */
  public static final String PAYG_URL = setting("appstudio.payg.url", "https://api.payg.example/v1/");
  /** Remote Config's values; the app reads latest_version_code from it. */
  public static final String REMOTE_CONFIG_URL = setting("appstudio.remoteconfig.url", "https://remoteconfig.example/");

  private BuildConfig() {}

  private static String setting(String key, String fallback) {
    return System.getProperty(key, fallback);
  }
}
