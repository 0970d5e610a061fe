/*
 * Stand-in for the cocos2d-x engine (outside code, not rebuilt here): there is no GL thread, so
 * a task for it runs at once.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        // Runs the task at once on the calling thread, unlike cocos2d-x, which queues it for the
        // GL thread.
        runnable.run();
    }
}
