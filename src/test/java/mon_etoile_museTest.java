/*
 * Launches the sketch once through PApplet.runSketch, waits until it has drawn about 120 frames,
 * stops its draw loop and checks its fields. The @BeforeAll method fills the shared static sketch
 * and copies pct, X and Y before any test changes them. All tests share that one sketch, so the
 * later tests set the fields they rely on before calling timer, changeMusique or musique.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import processing.core.PApplet;
import processing.opengl.PGraphicsOpenGL;
import toxi.physics.VerletParticle;

// Starts the sketch as Processing runs it (under Xvfb), lets it draw, stops its loop and checks
// its fields.
class mon_etoile_museTest {
	static final mon_etoile_muse sketch = new mon_etoile_muse();
	static float pct, X, Y; // the first trip, as drawn before the tests change it

	@BeforeAll
	static void start() throws InterruptedException {
		PApplet.runSketch(new String[] { "mon_etoile_muse" }, sketch);
		// Waits at most 600 × 100 ms, or 60 s, and stops early once frameCount reaches 120.
		for (int i = 0; i < 600 && sketch.frameCount < 120; i++) {
			Thread.sleep(100);
		}
		sketch.noLoop();
		// Gives a frame already under way time to finish before the fields are read.
		Thread.sleep(500);
		pct = sketch.pct;
		X = sketch.X;
		Y = sketch.Y;
	}

	@Test
	void startOpensMidiReadsTextAndColoursEachWord() {
		assertTrue(sketch.g instanceof PGraphicsOpenGL);
		assertEquals(1024, sketch.width);
		assertTrue(sketch.myBus != null);
		assertEquals("Mon amour", sketch.mots[0]);
		assertEquals("mon étoile", sketch.mots[2]);
		assertTrue(sketch.mots.length >= 118);
		for (int[] c : sketch.couleurs) {
			assertTrue(Arrays.stream(c).allMatch(v -> v >= 10 && v < 250));
		}
	}

	@Test
	void wordStarKeepsChainOutsideSphereInsideBox() {
		assertEquals(118, sketch.physics.particles.size());
		assertEquals(117, sketch.physics.springs.size());
		assertEquals(0, sketch.n); // each frame gives word n to particle n
		// Particle 0 is left out; particles 1 to 117 must lie beyond radius 300 and within 330 on
		// every axis.
		for (VerletParticle p : sketch.physics.particles.subList(1, 118)) {
			assertTrue(Math.sqrt(p.x * p.x + p.y * p.y + p.z * p.z) > 299.99);
			assertTrue(Math.max(Math.abs(p.x), Math.max(Math.abs(p.y), Math.abs(p.z))) <= 330);
		}
	}

	@Test
	void journeyFollowsCurveAndRelaunchesAfterDelay() {
		assertTrue(pct >= 0.2f && pct < 1);
		// For example, pct 0.5 gives X = 95 and Y = 10 − 210/64 ≈ 6.72.
		assertEquals(20 + 150 * pct, X, 1e-3);
		assertEquals(10 - 210 * Math.pow(pct, 6), Y, 1e-3);

		sketch.pct = 0.5f;
		sketch.dep = sketch.millis();
		sketch.timer();
		assertEquals(0.5f, sketch.pct);

		// Puts dep just over delai ms in the past, so timer must restart the trip at pct 0.
		sketch.dep = sketch.millis() - sketch.delai - 1;
		sketch.timer();
		assertEquals(0, sketch.pct);
		assertEquals(150, Math.abs(sketch.distX));
		assertEquals(210, Math.abs(sketch.distY));
		assertTrue(sketch.step >= 0.003f && sketch.step < 0.02f);
	}

	@Test
	void musicChangesProgramEveryTwentyFramesAndSetsRhythm() {
		sketch.frameCount = 21;
		// Resetting byte1 to -1 shows whether changeMusique wrote a program.
		sketch.byte1 = -1;
		sketch.changeMusique();
		int program = sketch.byte1;
		assertTrue(Arrays.stream(sketch.prog).anyMatch(p -> p == program));

		sketch.frameCount = 22;
		sketch.byte1 = -1;
		sketch.changeMusique();
		assertEquals(-1, sketch.byte1);

		sketch.bouge = false;
		sketch.musique();
		assertTrue(sketch.R >= 10 && sketch.R <= 19);

		sketch.bouge = true;
		sketch.pct = 0.5f;
		sketch.musique();
		assertTrue(sketch.R >= 1 && sketch.R <= 3);
	}
}
