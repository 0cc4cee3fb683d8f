/*
 * Thread that sets its own OS scheduling priority when it starts, before running its task.
 */
package app.fonts;

public final class PriorityThread extends Thread {
   public final int priority;

   public PriorityThread(Runnable runnable, String name, int priority) {
      super(runnable, name);
      this.priority = priority;
   }

   @Override
   public final void run() {
      // setThreadPriority(int) acts on the calling thread, so it must run here inside run rather
      // than in the constructor.
      android.os.Process.setThreadPriority(this.priority);
      super.run();
   }
}
