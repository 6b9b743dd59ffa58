/*
 * Holds groups of named constants: two top-level strings and the platform path separator, then
 * nested interfaces that each bundle either decoded strings or small integer codes. Every field is
 * implicitly public static final, and each nested interface is implicitly public and static, so
 * callers read values such as PathConstants.IntSetFive.slotEta without any instance. The integer
 * fields are compile-time constants that the compiler copies into calling classes. The string
 * fields come from StringDecoder.decode calls that run only when the interface holding them is
 * initialized, and each nested interface initializes on its own, apart from the enclosing one.
 */
package unnamed;

import java.io.File;

public interface PathConstants {

	/**
	 * The static modifier is redundant on interface fields. These strings are not compile-time
	 * constants, so the first read of any of them initializes PathConstants and runs its decode
	 * calls in textual order; if a decode call throws, initialization fails with
	 * ExceptionInInitializerError and later reads fail with NoClassDefFoundError.
	 */
	static String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
	static String slotGamma = StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * Copies the host's name separator from java.io.File, for example a forward slash on Unix-like
	 * systems and a backslash on Windows, so paths joined with it follow the running platform.
	 */
	static String fileSeparator = File.separator;

	/**
	 * Reading a field here initializes only StringSetOne and runs just its two decode calls; the
	 * enclosing PathConstants is not initialized by that read.
	 */
	interface StringSetOne {
		String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotBeta = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface StringSetTwo {
		String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotBeta = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	/**
	 * These ints are constant variables, so the compiler inlines their values into each caller and
	 * reading them never triggers interface initialization. After changing one, every class that
	 * reads it must be recompiled, or it keeps the old number.
	 */
	interface IntSetOne {
		int slotBeta = 2;
		int slotAlpha = 1;
	}

	interface IntSetTwo {
		int slotBeta = 2;
		int slotAlpha = 1;
		int slotGamma = 3;
	}

	interface IntSetThree {
		int slotAlpha = 1;
	}

	interface IntSetFour {
		int slotBeta = 2;
		int slotAlpha = 1;
		int slotGamma = 3;
	}

	/**
	 * Values 1 through 6 run without a gap, but slotEta jumps to 9, so no name in this set equals
	 * 7 or 8.
	 */
	interface IntSetFive {
		int slotEta = 9;
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 6;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	interface IntSetSix {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 12;
		int slotGamma = 3;
		int slotEpsilon = 8;
	}

	interface IntSetSeven {
		int slotEta = 12;
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 6;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	interface IntSetEight {
		int slotEta = 8;
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 10;
		int slotGamma = 3;
		int slotEpsilon = 9;
	}

	interface IntSetNine {
		int slotBeta = 2;
		int slotAlpha = 1;
		int slotGamma = 4;
	}

	interface IntSetTen {
		int slotBeta = 2;
		int slotDelta = 8;
		int slotAlpha = 1;
		int slotZeta = 12;
		int slotGamma = 4;
		int slotEpsilon = 9;
	}

	/**
	 * The deprecated slotBeta is -1, outside the positive range the other names here use; javac
	 * warns at each use of a deprecated field outside its declaring class.
	 */
	interface IntSetEleven {
		@Deprecated
		int slotBeta = -1;
		int slotDelta = 2;
		int slotAlpha = 1;
		int slotGamma = 5;
	}

	interface IntSetTwelve {
		int slotEta = 12;
		int slotBeta = 2;
		int slotDelta = 5;
		int slotAlpha = 1;
		int slotZeta = 9;
		int slotGamma = 4;
		int slotEpsilon = 8;
	}

	interface IntSetThirteen {
		int slotBeta = 6;
		int slotAlpha = 1;
		int slotGamma = 8;
	}

	interface IntSetFourteen {
		int slotBeta = 2;
		int slotAlpha = 1;
		int slotGamma = 4;
	}

	interface IntSetFifteen {
		int slotEta = 7;
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 6;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	/**
	 * IntSetSixteen, IntSetSeventeen, IntSetNineteen and IntSetTwentyOne hold the same four names
	 * with the same values. Being plain ints, a code from one set is indistinguishable from the
	 * same number in another, so the compiler cannot catch a value passed to the wrong set.
	 */
	interface IntSetSixteen {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotGamma = 3;
	}

	interface IntSetSeventeen {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotGamma = 3;
	}

	interface IntSetEighteen {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	interface IntSetNineteen {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotGamma = 3;
	}

	interface IntSetTwenty {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 6;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	interface IntSetTwentyOne {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotGamma = 3;
	}

	interface IntSetTwentyTwo {
		int slotTheta = 9;
		int slotEta = 7;
		int slotIota = 10;
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 6;
		int slotGamma = 3;
		int slotEpsilon = 5;
		int slotKappa = 11;
	}

	interface IntSetTwentyThree {
		int slotBeta = 2;
		int slotAlpha = 1;
		int slotGamma = 3;
	}

	interface IntSetTwentyFour {
		int slotEta = 6;
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 7;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	/**
	 * IntSetTwentyFive, IntSetTwentySix and IntSetTwentySeven match name for name and value for
	 * value, 1 through 6.
	 */
	interface IntSetTwentyFive {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 6;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	interface IntSetTwentySix {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 6;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	interface IntSetTwentySeven {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotZeta = 6;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	interface IntSetTwentyEight {
		int slotBeta = 2;
		int slotAlpha = 1;
		int slotGamma = 3;
	}

	interface IntPairB {
		int slotBeta = 2;
		int slotAlpha = 1;
	}

	interface IntSetTwentyNine {
		int slotBeta = 2;
		int slotDelta = 4;
		int slotAlpha = 1;
		int slotGamma = 3;
		int slotEpsilon = 5;
	}

	/**
	 * slotZeta and slotEpsilon both equal 5, so a switch over this set cannot list both as
	 * separate case labels, and a lookup from number back to name is ambiguous for 5. Three of the
	 * names are deprecated.
	 */
	interface IntSetThirty {
		int slotLambda = 10;
		@Deprecated
		int slotTheta = 7;
		int slotEta = 6;
		int slotIota = 8;
		int slotBeta = 2;
		int slotDelta = 4;
		int slotMu = 11;
		int slotAlpha = 1;
		int slotZeta = 5;
		@Deprecated
		int slotGamma = 3;
		@Deprecated
		int slotEpsilon = 5;
		int slotKappa = 9;
	}

	/**
	 * slotAlpha starts at 2 here, and the fourteen names cover 2 through 15 with no gaps, so no
	 * name in this set equals 1.
	 */
	interface IntSetThirtyOne {
		int slotLambda = 12;
		int slotTheta = 8;
		@Deprecated
		int slotEta = 7;
		int slotIota = 10;
		int slotBeta = 3;
		int slotDelta = 4;
		int slotXi = 15;
		int slotMu = 13;
		int slotAlpha = 2;
		int slotZeta = 6;
		@Deprecated
		int slotGamma = 9;
		int slotEpsilon = 5;
		int slotNu = 14;
		int slotKappa = 11;
	}

	/**
	 * Eighteen names are spread over 1 to 27 with gaps such as 3, 9, 10 and 11, so the largest
	 * value, 27, is not a count of entries.
	 */
	interface IntSetThirtyTwo {
		int slotLambda = 16;
		int slotTheta = 8;
		int slotEta = 22;
		int slotPi = 26;
		int slotOmicron = 23;
		int slotIota = 12;
		int slotBeta = 2;
		int slotDelta = 5;
		int slotXi = 21;
		int slotSigma = 27;
		int slotMu = 17;
		int slotAlpha = 1;
		int slotZeta = 7;
		int slotRho = 25;
		int slotGamma = 4;
		int slotEpsilon = 6;
		int slotNu = 20;
		int slotKappa = 15;
	}

	/**
	 * The smallest value is 3, for slotAlpha, and the set skips from 13 to 22, so neither 1, 2, 4
	 * nor 14 through 21 has a name.
	 */
	interface IntSetThirtyThree {
		int slotLambda = 13;
		int slotTheta = 10;
		int slotEta = 9;
		int slotIota = 11;
		int slotBeta = 5;
		int slotDelta = 7;
		int slotMu = 23;
		int slotAlpha = 3;
		int slotZeta = 22;
		int slotGamma = 6;
		int slotEpsilon = 8;
		int slotKappa = 12;
	}

	/**
	 * Initializing this interface runs all twenty-four decode calls in declaration order, so a
	 * failure in any one leaves the whole interface unusable. Reads of the deprecated slotGamma
	 * draw compiler warnings.
	 */
	interface StringSetFive {

		String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotBeta = StringDecoder.decode(new byte[] {}, new byte[] {});
		@Deprecated
		String slotGamma = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotDelta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotEpsilon = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotZeta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotEta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotTheta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotIota = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotKappa = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotLambda = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotMu = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotNu = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotXi = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotOmicron = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotPi = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotRho = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotSigma = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotTau = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotUpsilon = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotPhi = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotChi = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotPsi = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotOmega = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface StringSetSix {
		String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotBeta = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface StringSetSeven {
		String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotBeta = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	/**
	 * The eighteen decode calls here run only on the first read of one of these fields and do not
	 * depend on StringSetFive having been initialized.
	 */
	interface StringSetEight {
		String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotBeta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotGamma = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotDelta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotEpsilon = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotZeta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotEta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotTheta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotIota = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotKappa = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotLambda = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotMu = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotNu = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotXi = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotOmicron = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotPi = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotRho = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotSigma = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface StringSetThree {
		String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotBeta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotGamma = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotDelta = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface StringSetFour {
		String slotAlpha = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotBeta = StringDecoder.decode(new byte[] {}, new byte[] {});
		String slotGamma = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	/**
	 * IntSingleA and IntSingleB each hold a single slotAlpha equal to 1.
	 */
	interface IntSingleA {
		int slotAlpha = 1;
	}

	interface IntSingleB {
		int slotAlpha = 1;
	}

	/**
	 * Counts from 0 rather than 1, unlike IntPairB, where slotAlpha is 1 and slotBeta is 2. The
	 * same names therefore stand for different numbers across sets, and a value must be read
	 * against the set it came from.
	 */
	interface IntPairA {
		int slotBeta = 1;
		int slotAlpha = 0;
	}

}
