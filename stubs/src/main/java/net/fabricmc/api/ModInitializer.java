// Stand-in for Fabric Loader (not served): the `main` entrypoint.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {

  void onInitialize();

}
