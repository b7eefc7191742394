/*
 * Assigns MainActivity's preferenceRepository field for Dagger's MembersInjector contract. create
 * wraps a Provider, and each injectMembers call takes a PreferenceRepository from it and passes it
 * to the static setter, which writes the field directly.
 */
package ai.chatbot.appstudio.ui.activity;

import ai.chatbot.appstudio.domain.repository.PreferenceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new MainActivity_MembersInjector(preferenceRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // get() runs once per injection, so whether instances are shared depends on the provider's
    // binding.
    injectPreferenceRepository(instance, preferenceRepositoryProvider.get());
  }

  /**
   * Being static, this can be called with an already resolved repository and no Provider; the
   * field must be non-private for this assignment.
   */
  public static void injectPreferenceRepository(MainActivity instance,
      PreferenceRepository preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }
}
