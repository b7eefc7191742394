package ai.chatbot.appstudio.ui.activity;

/**
 * Hilt entry point through which MainActivity's injected fields are set.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
