package pse.util.general;

import javax.swing.JProgressBar;

/**
 * Shows a run of steps on a progress bar. Each step has a cost; when a step starts, the bar is
 * filled by the costs of the steps before it and shows the step's label. The labels hold one more
 * entry than the costs: the label shown at the end.
 */
public class ProgressCalculator {

    protected JProgressBar bar;
    protected int[] stepCosts;
    protected String[] stepLabels;

    public ProgressCalculator(JProgressBar bar, int[] stepCosts, String[] stepLabels) {
        this.bar = bar;
        this.stepCosts = stepCosts;
        this.stepLabels = stepLabels;
    }

    public void begin() {
        int total = 0;
        for (int cost : stepCosts) total += cost;
        bar.setMinimum(0);
        bar.setMaximum(total);
        bar.setStringPainted(true);
        startStep(0);
    }

    public void startStep(int index) {
        int done = 0;
        for (int i = 0; i < index; i++) done += stepCosts[i];
        bar.setValue(done);
        bar.setString(stepLabels[index]);
    }

    public void end() {
        startStep(stepCosts.length);
    }
}
