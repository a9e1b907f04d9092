/*
 * Converts between packed ARGB colors and CAM16 appearance values (hue, chroma, lightness J, J*)
 * and also stores the CAM16-UCS coordinates a' and b'. fromArgb passes each channel through
 * b_2.b(...) and two 3x3 tables from b_2, then applies the CAM16 adaptation, compression and
 * correlate formulas using the fields of j_2.k. fromJch builds an instance directly from J, C and
 * h and computes only the UCS values. toArgb runs the formulas backwards with the conditions it is
 * passed and hands the resulting x, y, z to N0.a_2.d.
 */
package app.color;

import android.graphics.Color;

import M0.b_2;
import M0.j_2;

/**
 * Instances are immutable; fromArgb always yields a hue in [0, 360), while fromJch stores h
 * unwrapped.
 */
public final class Cam16Color {

  public final float hue;
  public final float chroma;
  public final float lightness;
  /**
   * J* = 1.7J / (1 + 0.007J); for example J = 50 gives 85 / 1.35 ≈ 62.96, and J = 100 maps to 100.
   */
  public final float lightnessPrime;
  /**
   * labA and labB are M' cos h and M' sin h, with M' = ln(1 + 0.0228M) / 0.0228; 43.85965 is that
   * reciprocal.
   */
  public final float labA;
  public final float labB;

  public Cam16Color(
      float hue,
      float chroma,
      float lightness,
      float lightnessPrime,
      float labA,
      float labB) {
    this.hue = hue;
    this.chroma = chroma;
    this.lightness = lightness;
    this.lightnessPrime = lightnessPrime;
    this.labA = labA;
    this.labB = labB;
  }

  public static Cam16Color fromArgb(int argb) {
    j_2 vc = j_2.k;
    float[][] matrix =  b_2.d;
    float redL =  b_2.b(Color.red(argb));
    float greenL =  b_2.b(Color.green(argb));
    float blueL =  b_2.b(Color.blue(argb));

    float x = matrix[0][0] * redL + matrix[0][1] * greenL + matrix[0][2] * blueL;
    float y = matrix[1][0] * redL + matrix[1][1] * greenL + matrix[1][2] * blueL;
    float z = matrix[2][0] * redL + matrix[2][1] * greenL + matrix[2][2] * blueL;

    float[][] componentsModel =  b_2.a;
    float rD = componentsModel[0][0] * x + componentsModel[0][1] * y + componentsModel[0][2] * z;
    float gD = componentsModel[1][0] * x + componentsModel[1][1] * y + componentsModel[1][2] * z;
    float bD = componentsModel[2][0] * x + componentsModel[2][1] * y + componentsModel[2][2] * z;

    final float rAF = vc.g[0] * rD;
    final float gAF = vc.g[1] * gD;
    final float bAF = vc.g[2] * bD;

    // Compression works on the magnitude and the sign is restored afterwards, so a negative
    // response stays negative with the same size as its positive counterpart.
    final float rA = (float) Math.pow(vc.h * Math.abs(rAF) / 100.0, 0.42);
    final float gA = (float) Math.pow(vc.h * Math.abs(gAF) / 100.0, 0.42);
    final float bA = (float) Math.pow(vc.h * Math.abs(bAF) / 100.0, 0.42);
    final float rCBase = Math.signum(rAF) * (400f * rA / (rA + 27.13f));
    final float gCBase = Math.signum(gAF) * (400f * gA / (gA + 27.13f));
    final float bCBase = Math.signum(bAF) * (400f * bA / (bA + 27.13f));

    // a and b are the opponent axes, u feeds the denominator of t, and p2 is the achromatic sum
    // later scaled by vc.b.
    final float a = (float) (11.0 * rCBase + -12.0 * gCBase + bCBase) / 11f;
    final float b = (float) (rCBase + gCBase - 2.0 * bCBase) / 9f;
    final float u = (20f * rCBase + 20f * gCBase + 21f * bCBase) / 20f;
    final float p2 = (40f * rCBase + 20f * gCBase + bCBase) / 20f;

    final float atan2 = (float) Math.atan2(b, a);
    final float atanDegrees = atan2 * 180f / (float) Math.PI;
    // atan2 returns -180..180 degrees, so negatives are moved up by 360; for example -90 becomes
    // 270.
    final float h =
        atanDegrees < 0f
            ? atanDegrees + 360f
            : atanDegrees >= 360f
                ? atanDegrees - 360f
                : atanDegrees;
    final float hueRadians = h * (float) Math.PI / 180f;

    final float ac = p2 * vc.b;

    // toArgb inverts this power with the reciprocal exponent 1 / vc.d / vc.j.
    final float jLocal = 100f * (float) Math.pow((ac / vc.a), (vc.d * vc.j));

    // Hues below 20.14 are shifted by 360 before the eccentricity term, so 10 becomes 370.
    final float huePrime = h < 20.14 ? h + 360 : h;

    final float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8);
    final float p1 = 50000f / 13f * eHue * vc.e * vc.c;
    // A gray with a = b = 0 gives t = 0, so alpha, chroma, M, a' and b' all come out 0.
    final float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);

    final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.f), 0.73) * (float) Math.pow(t, 0.9);
    final float cLocal = alpha * (float) Math.sqrt(jLocal / 100.0);
    final float mLocal = cLocal * vc.i;

    final float mPrimeLocal = 43.85965f * (float) Math.log(1f + 0.0228f * mLocal);

    final float aPrime = mPrimeLocal * (float) Math.cos(hueRadians);
    final float bPrime = mPrimeLocal * (float) Math.sin(hueRadians);

    return new Cam16Color(
      h,
      cLocal,
        jLocal,
        (1.7f * jLocal) / (1f + 0.007f * jLocal),
      aPrime,
      bPrime);
  }

  /**
   * Uses j_2.k to derive M and the UCS coordinates; J and C are taken as given, with no check of
   * one against the other.
   */
  public static Cam16Color fromJch(float j, float c, float h) {
    j_2 vc = j_2.k;

    final float mLocal = vc.i * c;
    final float mPrimeLocal = 43.85965f * (float) Math.log(mLocal * 0.0228 + 1.0);
    final double hueRadians = 3.1415927f * h / 180f;

    final float aPrime = mPrimeLocal * (float) Math.cos(hueRadians);
    final float bPrime = mPrimeLocal * (float) Math.sin(hueRadians);

    return new Cam16Color(
      h,
      c,
        j,
        (1.7f * j) / (0.007f * j + 1f),
      aPrime,
      bPrime);
  }

  /**
   * fromArgb and fromJch read j_2.k, so the values only correspond when that same object is passed
   * here.
   */
  public int toArgb(j_2 viewingConditions) {
    // Zero chroma or zero lightness sets t to 0 instead of dividing by sqrt(0); alpha and gamma
    // are then 0, leaving a = b = 0.
    final float t =
        (chroma == 0f || lightness == 0f) ? 0f : (chroma / (float) Math.sqrt(lightness / 100.0));

    final float alpha = (float) Math.pow(t / Math.pow(1.64 - Math.pow(0.29, viewingConditions.f), 0.73), 1.0 / 0.9);
    final float hRad = hue * (float) Math.PI / 180f;

    final float et = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
    final float ac =
        viewingConditions.a
            * (float) Math.pow(lightness / 100.0, 1.0 / viewingConditions.d / viewingConditions.j);
    final float p1 = et * (50000f / 13f) * viewingConditions.e * viewingConditions.c;
    final float p2 = (ac / viewingConditions.b);
    final float hSin = (float) Math.sin(hRad);
    final float hCos = (float) Math.cos(hRad);

    final float gamma = 23f * (p2 + 0.305f) * alpha / (23f * p1 + 11f * alpha * hCos + 108f * alpha * hSin);
    final float a = gamma * hCos;
    final float b = gamma * hSin;
    // These three lines undo the linear mix of a, b and p2 from fromArgb, giving the compressed
    // channel responses.
    final float rCfin = (460f * p2 + 451f * a + 288f * b) / 1403f;
    final float gCfin = (460f * p2 - 891f * a - 261f * b) / 1403f;
    final float bCfin = (460f * p2 - 220f * a - 6300f * b) / 1403f;

    // Inverse compression on the magnitude with the sign restored; Math.max keeps the base from
    // going negative when a response exceeds 400 in magnitude, which pow would otherwise receive.
    final float rAbase = (float) Math.max(0, (27.13 * Math.abs(rCfin)) / (400.0 - Math.abs(rCfin)));
    final float rA = Math.signum(rCfin) * (100f / viewingConditions.h) * (float) Math.pow(rAbase, 1.0 / 0.42);
    final float gAbase = (float) Math.max(0, (27.13 * Math.abs(gCfin)) / (400.0 - Math.abs(gCfin)));
    final float gA = Math.signum(gCfin) * (100f / viewingConditions.h) * (float) Math.pow(gAbase, 1.0 / 0.42);
    final float bAbase = (float) Math.max(0, (27.13 * Math.abs(bCfin)) / (400.0 - Math.abs(bCfin)));
    final float bA = Math.signum(bCfin) * (100f / viewingConditions.h) * (float) Math.pow(bAbase, 1.0 / 0.42);
    // Dividing by vc.g undoes the per-channel scaling before the table b_2.b maps back to x, y, z.
    final float rF = rA / viewingConditions.g[0];
    final float gF = gA / viewingConditions.g[1];
    final float bF = bA / viewingConditions.g[2];

    final float[][] matrix =  b_2.b;
    final float x = matrix[0][0] * rF + matrix[0][1] * gF + matrix[0][2] * bF;
    final float y = matrix[1][0] * rF + matrix[1][1] * gF + matrix[1][2] * bF;
    final float z = matrix[2][0] * rF + matrix[2][1] * gF + matrix[2][2] * bF;

    return N0.a_2.d(x, y, z);
  }
}
