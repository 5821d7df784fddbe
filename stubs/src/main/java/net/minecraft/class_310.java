// Stand-in for Minecraft (not rebuilt): the client (MinecraftClient), its task queue, tick and frame.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {

  /**
   * The colour the client asks the cloud renderer to draw: opaque white.
   */
  private static final int CLOUD_COLOR = 0xFFFF_FFFF;

  private static final class_310 INSTANCE = new class_310();

  private final Queue<Runnable> tasks = new ArrayDeque<>();
  private final class_9779 renderTickCounter = new class_9779();
  private final class_9955 cloudRenderer = new class_9955();

  public static class_310 method_1551() {
    return INSTANCE;
  }

  public class_9779 method_61966() {
    return renderTickCounter;
  }

  /**
   * Queues {@code task} for the client thread; it runs at the start of the next client tick.
   */
  @Override
  public void execute(final Runnable task) {
    tasks.add(task);
  }

  /**
   * One client tick: the queued tasks, then END_CLIENT_TICK.
   */
  public void tick() {
    while(!tasks.isEmpty()) {
      tasks.poll().run();
    }
    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
  }

  /**
   * Draws one frame's clouds.
   *
   * @return the colour the cloud renderer drew, or {@code null} when it drew none
   */
  public Integer renderFrame() {
    return cloudRenderer.draw(CLOUD_COLOR);
  }

}
