// Stand-in for Minecraft's PoseStack: a stack of translations.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public final class PoseStack {
	private final Deque<double[]> poses = new ArrayDeque<>();

	public PoseStack() {
		this.poses.push(new double[3]);
	}

	public void pushPose() {
		this.poses.push(this.translation());
	}

	public void popPose() {
		this.poses.pop();
	}

	public void translate(double x, double y, double z) {
		double[] pose = this.poses.peek();
		pose[0] += x;
		pose[1] += y;
		pose[2] += z;
	}

	/** A copy of the current translation, x, y and z. */
	public double[] translation() {
		return this.poses.peek().clone();
	}
}
