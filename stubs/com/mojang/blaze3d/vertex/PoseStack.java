// Stand-in for Minecraft 1.20.1's PoseStack: a stack of Java2D transforms.
package com.mojang.blaze3d.vertex;

import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<AffineTransform> stack = new ArrayDeque<>(List.of(new AffineTransform()));

    public void m_85836_() { stack.push(new AffineTransform(stack.peek())); }
    /**
     * z is dropped in this stub, unlike Minecraft, whose pose stack also translates along z.
     */
    public void m_85837_(double x, double y, double z) { stack.peek().translate(x, y); }
    public void m_85841_(float x, float y, float z) { stack.peek().scale(x, y); }
    public void m_85849_() { stack.pop(); }
    public AffineTransform transform() { return stack.peek(); }
}
