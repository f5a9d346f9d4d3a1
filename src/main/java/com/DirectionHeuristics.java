/*
 * Decides whether a span of text reads right to left. An estimator scans the text and reports 0
 * for RTL, 1 for LTR or 2 for unknown. The detector maps 0 and 1 directly and falls back to a
 * fixed default for 2, or when it has no estimator. The four constants pair either no estimator or
 * the first-strong scan with an LTR or an RTL default.
 */
package com;

public final class DirectionHeuristics {

	public static class FirstStrongEstimator implements DirectionalityEstimator {

		public static final FirstStrongEstimator INSTANCE = new FirstStrongEstimator();

		@Override
		public int getEntryDir(CharSequence text, int start, int length) {
			// 2 means no strong direction has been found yet; the loop stops at the first
			// character that sets 0 or 1.
			int result = 2;
			for (int i = start, e = start + length; i < e && result == 2; i++) {
				byte directionality = Character.getDirectionality(text.charAt(i));
				if (directionality == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
					result = 1;
				} else if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT
						|| directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
					result = 0;
				} else {
					switch (directionality) {
						case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
						case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
							result = 1;
							continue;
						case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
						case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
							result = 0;
							continue;
						// Neutral and weak characters leave the result at 2 and scanning goes on.
						// For "123 abc", the digits and the space keep 2, and 'a' sets 1.
						default:
							result = 2;
							continue;
					}
				}
			}
			return result;
		}

	}

	public interface DirectionalityEstimator {
		int getEntryDir(CharSequence in, int start, int count);
	}

	public static abstract class DirectionalityDetector implements DirectionHeuristic {

		public final DirectionalityEstimator mEstimator;

		public DirectionalityDetector(DirectionalityEstimator estimator) {
			mEstimator = estimator;
		}

		public boolean isRtl(CharSequence sequence, int start, int count) {
			// Rejects negative bounds and spans that run past the end. For length 5, start 3 and
			// count 3 the check fails, because 5 - 3 = 2 < 3.
			if (start < 0 || count < 0 || sequence.length() - count < start) {
				throw new IllegalArgumentException();
			} else if (this.mEstimator == null) {
				return defaultIsRtl();
			} else {
				int direction = mEstimator.getEntryDir(sequence, start, count);
				if (direction == 0) {
					return true;
				}
				if (direction != 1) {
					return defaultIsRtl();
				}
				return false;
			}
		}

		public abstract boolean defaultIsRtl();
	}

	public static class ConstantDirectionalityDetector extends DirectionalityDetector {

		public final boolean mIsRtl;

		public ConstantDirectionalityDetector(DirectionalityEstimator estimator, boolean isRtl) {
			super(estimator);
			mIsRtl = isRtl;
		}

		@Override
		public boolean defaultIsRtl() {
			return mIsRtl;
		}
	}

	public static final DirectionHeuristic ALWAYS_LTR = new ConstantDirectionalityDetector(null, false);
	public static final DirectionHeuristic ALWAYS_RTL = new ConstantDirectionalityDetector(null, true);
	public static final DirectionHeuristic FIRST_STRONG_LTR = new ConstantDirectionalityDetector(FirstStrongEstimator.INSTANCE, false);
	public static final DirectionHeuristic FIRST_STRONG_RTL = new ConstantDirectionalityDetector(FirstStrongEstimator.INSTANCE, true);

}
