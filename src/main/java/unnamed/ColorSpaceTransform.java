/*
 * Converts packed colors between two ColorSpec spaces by way of XYZ. The first constructor adapts
 * each side whose model matches one fixed packed value and, when i is 3, precomputes per-axis
 * white-point scale factors. transform unpacks a color, maps it to XYZ in the intermediate space,
 * applies any scaling, and hands the result to the destination space.
 */
package unnamed;

public class ColorSpaceTransform {
   public final ColorSpec destination;
   public final ColorSpec intermediate;
   public final float[] scaleFactors;
   public final ColorSpec source;

   public ColorSpaceTransform(ColorSpec inputSpace, ColorSpec outputSpace, int i) {
      ColorSpec adaptedInput = PrefKeys.packedEquals(inputSpace.model, 12884901888L) ? ColorAdaptation.adapt(inputSpace) : inputSpace;
      ColorSpec adaptedOutput = PrefKeys.packedEquals(outputSpace.model, 12884901888L) ? ColorAdaptation.adapt(outputSpace) : outputSpace;
      float[] referenceWhite = WhitePoints.REFERENCE;
      float[] adjustColorSpace = null;
      // For any other value of i, scaleFactors stays null and transform applies no scaling.
      if (i == 3) {
         boolean inputMatches = PrefKeys.packedEquals(inputSpace.model, 12884901888L);
         boolean outputMatches = PrefKeys.packedEquals(outputSpace.model, 12884901888L);
         // Scale only when exactly one side matches the model
         if ((!inputMatches || !outputMatches) && (inputMatches || outputMatches)) {
            WhitePoint whitePoint = ((RgbColorSpec) (inputMatches ? inputSpace : outputSpace)).whitePoint;
            float[] numerator;
            if (inputMatches) {
               numerator = whitePoint.toXyz();
            } else {
               numerator = referenceWhite;
            }
            if (outputMatches) {
               referenceWhite = whitePoint.toXyz();
            }
            // Example: if only the input matches, each factor is the input white point's XYZ
            // component divided by the reference white's; if only the output matches, it is the
            // reference white over the output white point.
            adjustColorSpace = new float[]{numerator[0] / referenceWhite[0], numerator[1] / referenceWhite[1], numerator[2] / referenceWhite[2]};
         }
      }
      // source receives outputSpace, which transform passes as the last argument of fromXyza.
      this.source = outputSpace;
      this.intermediate = adaptedInput;
      this.destination = adaptedOutput;
      this.scaleFactors = adjustColorSpace;
   }

   public ColorSpaceTransform(ColorSpec sourceSpace, ColorSpec intermediateSpace, ColorSpec destinationSpace, float[] fArr) {
      this.source = sourceSpace;
      this.intermediate = intermediateSpace;
      this.destination = destinationSpace;
      this.scaleFactors = fArr;
   }

   public long transform(long j) {
      float red = ColorPacking.red(j);
      float green = ColorPacking.green(j);
      float blue = ColorPacking.blue(j);
      float alpha = ColorPacking.alpha(j);
      ColorSpec intermediateSpace = this.intermediate;
      // toXy returns x and y as two float bit patterns, x in the high 32 bits and y in the low 32.
      long packedXy = intermediateSpace.toXy(red, green, blue);
      float x = Float.intBitsToFloat((int) (packedXy >> 32));
      float y = Float.intBitsToFloat((int) (packedXy & 0xffffffffL));
      float z = intermediateSpace.toZ(red, green, blue);
      float[] fArr = this.scaleFactors;
      if (fArr != null) {
         x *= fArr[0];
         y *= fArr[1];
         z *= fArr[2];
      }
      return this.destination.fromXyza(x, y, z, alpha, this.source);
   }
}
