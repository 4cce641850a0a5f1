package app.render;

public interface PhysicsConstants {
   double minMoveThreshold = 0.221D;

   double airDrag = 0.98F;

   double halfFactor = 0.5D;

   double ladderFactor = 0.5203620003898759D;

   double[] speedFactors = new double[]{1.0D, 1.4304347400741908D, 1.7347825295420372D, 1.9217390955733897D};

   double jumpFriction = 0.66D;

   double gravityA = -0.09800000190735147D;

   double gravityB = -0.0784000015258789D;

   double maxFallSpeed = 159.89999389648438D;

   double stepHeight = 0.3F;

   double fallDrag = -0.4448259643949201D;

   double liquidDrag = 0.3F;

   double playerHeight = 1.3F;

   double windowSize = 2.5D;

   double frictionBase = 0.4751131221719457D;

   double groundDrag = 0.8F;

   double jumpMotion = 0.42F;

   double epsilon = 1.0E-5D;

   double stepEpsilon = 0.0626D;
}
