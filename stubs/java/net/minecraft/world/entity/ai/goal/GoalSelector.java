// Stand-in for Minecraft: a mob's goals by priority; each tick starts, continues or stops them.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }

    public List<WrappedGoal> getAvailableGoals() {
        return availableGoals;
    }

    /**
     * Starts every usable goal in this stub; Minecraft's flag locks, which let higher-priority
     * goals displace lower ones, are absent.
     */
    public void tick() {
        for (WrappedGoal wrapped : List.copyOf(availableGoals)) {
            Goal goal = wrapped.getGoal();
            if (wrapped.isRunning() && !goal.canContinueToUse()) {
                goal.stop();
                wrapped.running = false;
            } else if (!wrapped.isRunning() && goal.canUse()) {
                goal.start();
                wrapped.running = true;
            }
            if (wrapped.isRunning()) {
                goal.tick();
            }
        }
    }
}
