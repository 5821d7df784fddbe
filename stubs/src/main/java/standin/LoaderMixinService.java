// Stand-in for Fabric Loader's mixin service (not served): a -javaagent that applies, with the real
// Mixin library, every mixin config named by a fabric.mod.json on the class path, client ones included,
// to each class as it loads.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

/**
 * Fabric Loader applies mixins inside its Knot class loader, but here a java agent does it. It
 * registers every config, forces the client side and moves to the DEFAULT phase. It then passes
 * each class loaded afterwards through Mixin's transformer, and the system class loader serves its
 * lookups and bytecode.
 */
public final class LoaderMixinService extends MixinServiceAbstract
    implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {

  private static final Map<Key, Object> PROPERTIES = new HashMap<>();
  private static IConsumer<MixinEnvironment.Phase> phaseConsumer;

  private record Key(String name) implements IPropertyKey {
  }

  // Agent

  public static void premain(final String args, final Instrumentation instrumentation) throws IOException {
    MixinBootstrap.init();
    final ClassLoader loader = ClassLoader.getSystemClassLoader();
    for(final URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
      new ObjectMapper().readTree(url).path("mixins").forEach(config -> Mixins.addConfiguration(config.asText()));
    }
    // getSideName() says UNKNOWN, under which the client mixins would be skipped.
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    // Nothing is applied before the DEFAULT phase.
    phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
    final IMixinTransformer transformer = ((LoaderMixinService) MixinService.getService())
        .getInternal(IMixinTransformerFactory.class).createTransformer();
    // An anonymous class, not a lambda: a lambda's class would be transformed while it is defined.
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(final ClassLoader classLoader, final String name, final Class<?> redefined,
          final ProtectionDomain domain, final byte[] bytes) {
        // The bootstrap loader (null), redefinitions and Mixin's and ASM's own classes pass
        // through unchanged, so the transformer never rewrites the code it runs on.
        if(classLoader == null || redefined != null || name.startsWith("org/spongepowered/")
            || name.startsWith("org/objectweb/")) {
          return null;
        }
        try {
          final String dotted = name.replace('/', '.');
          return transformer.transformClassBytes(dotted, dotted, bytes);
        } catch(final Throwable e) {
          // The JVM would swallow it and load the class untransformed.
          e.printStackTrace();
          return null;
        }
      }
    });
  }

  // Service

  @Override
  public String getName() {
    return "stand-in";
  }

  @Override
  public boolean isValid() {
    return true;
  }

  @Override
  public void wire(final MixinEnvironment.Phase phase, final IConsumer<MixinEnvironment.Phase> consumer) {
    super.wire(phase, consumer);
    phaseConsumer = consumer;
  }

  @Override
  public IClassProvider getClassProvider() {
    return this;
  }

  @Override
  public IClassBytecodeProvider getBytecodeProvider() {
    return this;
  }

  @Override
  public ITransformerProvider getTransformerProvider() {
    return null;
  }

  @Override
  public IClassTracker getClassTracker() {
    return null;
  }

  @Override
  public IMixinAuditTrail getAuditTrail() {
    return null;
  }

  @Override
  public Collection<String> getPlatformAgents() {
    return List.of();
  }

  @Override
  public IContainerHandle getPrimaryContainer() {
    return new ContainerHandleVirtual(getName());
  }

  @Override
  public InputStream getResourceAsStream(final String name) {
    return ClassLoader.getSystemResourceAsStream(name);
  }

  /**
   * Prints warnings and errors, which go to stderr; stdout is the start's console and surefire's channel.
   */
  @Override
  protected ILogger createLogger(final String name) {
    return new LoggerAdapterConsole(name) {
      @Override
      public void log(final Level level, final String message, final Object... params) {
        if(level.compareTo(Level.WARN) <= 0) {
          super.log(level, message, params);
        }
      }

      @Override
      public void log(final Level level, final String message, final Throwable thrown) {
        if(level.compareTo(Level.WARN) <= 0) {
          super.log(level, message, thrown);
        }
      }
    };
  }

  // Classes

  @Override
  public URL[] getClassPath() {
    return new URL[0];
  }

  @Override
  public Class<?> findClass(final String name) throws ClassNotFoundException {
    return findClass(name, true);
  }

  @Override
  public Class<?> findClass(final String name, final boolean initialize) throws ClassNotFoundException {
    return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
  }

  @Override
  public Class<?> findAgentClass(final String name, final boolean initialize) throws ClassNotFoundException {
    return findClass(name, initialize);
  }

  @Override
  public ClassNode getClassNode(final String name) throws ClassNotFoundException, IOException {
    return getClassNode(name, true);
  }

  @Override
  public ClassNode getClassNode(final String name, final boolean runTransformers)
      throws ClassNotFoundException, IOException {
    return getClassNode(name, runTransformers, 0);
  }

  @Override
  public ClassNode getClassNode(final String name, final boolean runTransformers, final int readerFlags)
      throws ClassNotFoundException, IOException {
    // Ignores runTransformers: the node always comes from the untransformed class file on the
    // system class path, though Mixin's interface lets a caller ask for transformed bytes.
    try(InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      if(in == null) {
        throw new ClassNotFoundException(name);
      }
      final ClassNode node = new ClassNode();
      new ClassReader(in).accept(node, readerFlags);
      return node;
    }
  }

  // Properties

  @Override
  public IPropertyKey resolveKey(final String name) {
    return new Key(name);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getProperty(final IPropertyKey key) {
    return (T) PROPERTIES.get(key);
  }

  @Override
  public void setProperty(final IPropertyKey key, final Object value) {
    PROPERTIES.put((Key) key, value);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getProperty(final IPropertyKey key, final T defaultValue) {
    return (T) PROPERTIES.getOrDefault(key, defaultValue);
  }

  @Override
  public String getPropertyString(final IPropertyKey key, final String defaultValue) {
    final Object value = PROPERTIES.get(key);
    return value == null ? defaultValue : value.toString();
  }

}
