// Stand-in for Fabric Loader (not served): the `client` entrypoint.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {

  void onInitializeClient();

}
