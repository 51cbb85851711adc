/*
 * Tests the LED_Cats sketch by opening its window, drawing one frame offscreen and sampling
 * pixels, and by calling resetTurn at chosen clock readings. The drawn helper attaches a 900×900
 * JAVA2D canvas to the sketch before setup and draw, so pixel checks read a finished frame.
 * anyLight scans a rectangle for near-white pixels. ClockedSketch makes millis() return whatever
 * the test assigns.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import javax.swing.JFrame;
import org.junit.jupiter.api.Test;
import processing.awt.PGraphicsJava2D;

class LED_CatsTest {

  /** A sketch whose clock stands where the test puts it. */
  static class ClockedSketch extends LED_Cats {
    /**
     * Starts at 0, and millis() returns it unchanged.
     */
    int now;

    @Override
    public int millis() {
      return now;
    }
  }

  /** Runs setup() and one draw() of the sketch on a headless 900×900 JAVA2D canvas. */
  static PGraphicsJava2D drawn(LED_Cats sketch) {
    PGraphicsJava2D canvas = new PGraphicsJava2D();
    canvas.setParent(sketch);
    canvas.setPrimary(false);
    canvas.setSize(900, 900);
    // Assigned before setup so that the sketch's drawing calls go to this canvas.
    sketch.g = canvas;
    canvas.beginDraw();
    sketch.setup();
    sketch.draw();
    canvas.endDraw();
    // Needed so that get() reads the pixel buffer of the completed frame.
    canvas.loadPixels();
    return canvas;
  }

  static boolean anyLight(PGraphicsJava2D canvas, int x0, int y0, int x1, int y1) {
    for (int x = x0; x <= x1; x++) {
      for (int y = y0; y <= y1; y++) {
        int c = canvas.get(x, y);
        // Counts a pixel as light only when all three of red, green and blue exceed 200. For
        // example, 0xFF464646 has 70 in each channel and is not light. The bounds are inclusive.
        if ((c >> 16 & 0xFF) > 200 && (c >> 8 & 0xFF) > 200 && (c & 0xFF) > 200) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  void startOpensA900By900Window() throws Exception {
    LED_Cats.main(new String[0]);
    // Polls up to 200 times, 50 ms apart, which is about ten seconds, because the window can
    // become visible after main returns.
    for (int tries = 0; tries < 200; tries++) {
      for (Frame frame : Frame.getFrames()) {
        if (frame.isVisible() && "LED_Cats".equals(frame.getTitle())) {
          // Measures the content pane rather than the frame, so borders and the title bar are
          // excluded.
          assertEquals(new Dimension(900, 900), ((JFrame) frame).getContentPane().getSize());
          return;
        }
      }
      Thread.sleep(50);
    }
    fail("no visible window titled LED_Cats");
  }

  @Test
  void drawPaintsEachGroupInTheColourOfItsFlagAndNumbers179Leds() {
    LED_Cats sketch = new LED_Cats();
    // Green is always set opposite to blue and white, so a group that follows the wrong flag shows
    // the wrong colour in one of the two passes.
    for (boolean on : new boolean[] { true, false }) {
      sketch.lichtAnBlue = on;
      sketch.lichtAnGreen = !on;
      sketch.lichtAnWhite = on;
      PGraphicsJava2D canvas = drawn(sketch);
      assertEquals(on ? 0xFF006EFF : 0xFF00006E, canvas.get(329, 386), "blue LED 1");
      assertEquals(on ? 0xFF006E00 : 0xFF00FF00, canvas.get(574, 389), "green LED 50");
      assertEquals(on ? 0xFFFFFFFF : 0xFF464646, canvas.get(51, 335), "white LED 117");
      assertEquals(180, sketch.ledtotal);
    }
  }

  @Test
  void resetTurnTogglesOnlyTheGroupsWhoseIntervalHasPassed() {
    ClockedSketch sketch = new ClockedSketch();
    // White starts from 100, so at 2600 exactly its interval has passed, which is not enough.
    sketch.now = 2600;
    sketch.resetTurn();
    assertTrue(sketch.lichtAnBlue);
    assertTrue(sketch.lichtAnGreen);
    assertFalse(sketch.lichtAnWhite);

    sketch.now = 2601;
    sketch.resetTurn();
    assertTrue(sketch.lichtAnBlue);
    assertTrue(sketch.lichtAnGreen);
    assertTrue(sketch.lichtAnWhite);

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Autoflush makes everything printed reach the buffer. The finally block restores System.out
    // even if resetTurn throws.
    System.setOut(new PrintStream(printed, true));
    try {
      sketch.now = 2901;
      sketch.resetTurn();
    } finally {
      System.setOut(out);
    }
    assertFalse(sketch.lichtAnBlue);
    assertTrue(sketch.lichtAnGreen);
    assertTrue(sketch.lichtAnWhite);
    // Removing carriage returns lets the comparison pass where the line separator is CRLF.
    assertEquals("NEXT: BLAU\nBLAU: CHANGE!\n", printed.toString().replace("\r", ""));
  }

  @Test
  void cursorReadoutAndLabelsAreDrawnLightOnTheBlackCanvas() {
    LED_Cats sketch = new LED_Cats();
    sketch.mouseX = 400;
    sketch.mouseY = 600;
    PGraphicsJava2D canvas = drawn(sketch);
    assertTrue(anyLight(canvas, 10, 770, 80, 782), "cursor readout at (10, 780)");
    assertTrue(anyLight(canvas, 339, 386, 350, 397), "label 1 beside its LED at (329, 386)");
  }
}
