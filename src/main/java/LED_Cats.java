/*
 * Simulates a panel of 179 numbered LEDs on a 900 by 900 canvas, split into blue, green and white
 * groups drawn as small circles at fixed coordinates. Each frame, draw clears the screen, restarts
 * numbering at 1 and calls the blue, green and white group painters in that order, so every LED
 * gets a stable label from one shared counter. Each group's on or off state lives in a single
 * boolean, which resetTurn flips once that group's own interval has elapsed, so the groups blink
 * independently at different rates. The cursor position is printed near the bottom so coordinates
 * can be read off the canvas.
 */
import processing.core.PApplet;
import processing.core.PImage;

public class LED_Cats extends PApplet {

  PImage img;
  /**
   * Shared running label counter. Each drawLED call uses its current value and then increments it,
   * so it must be reset before the group painters run.
   */
  int lednumber;
  /**
   * After each frame this holds the counter's final value, 180, which is one more than the highest
   * label, 179.
   */
  int ledtotal;
  int turnCount = 0;

  /**
   * Last toggle time of each group, in milliseconds since the sketch started, compared against
   * millis() in resetTurn.
   */
  long lastMillisGreen = 0;
  long lastMillisBlue = 0;
  long lastMillisWhite = 100;

  /**
   * On state of each group. Java defaults these to false, so every group starts in its dim colour.
   */
  boolean lichtAnBlue;
  boolean lichtAnGreen;
  boolean lichtAnWhite;

  public void setup() {
    // Sets the size of both the LED number labels and the coordinate readout.
    textSize(10);
    stroke(300);
  }


  public void draw() {

    // Clearing first is needed because every LED is redrawn each frame. Without it, old colours
    // and labels would stay visible.
    background(0);

    // Restarting at 1 each frame keeps the labels fixed: blue takes 1 to 49, green 50 to 116 and
    // white 117 to 179. Changing the order of the three calls below renumbers every LED.
    lednumber = 1;
    drawGBlue(); 
    drawGGreen();
    drawGWhite();
    // Toggling happens after drawing, so a state change shows up on the following frame.
    resetTurn(); 

    ledtotal = lednumber;

    // Shows the cursor in canvas coordinates, the same space the LED positions use.
    text("x: "+mouseX+", y: "+mouseY, 10, 780); 
  }



  // toggles each LED group on its own interval
  public void resetTurn() {
    // Time is read once so that all three checks compare against the same moment.
    long aktMillis = millis();
    // The checks use strict greater-than, so starting from 0, green first turns on at 2001 ms.
    // Since each pass only flips the state, a full on-off cycle takes about 4 seconds.
    if (aktMillis-lastMillisGreen > 2000) {
      println("NEXT: GRÜN");
      // The current time is stored, not the old time plus the interval. Any frame lateness
      // therefore carries into the next interval, so each interval runs slightly over its
      // threshold.
      lastMillisGreen = aktMillis;
      changeLEDGreen();
    }

    // Blue flips about every 300 ms, the fastest of the three groups, which gives a blink cycle of
    // roughly 600 ms.
    if (aktMillis-lastMillisBlue > 300) {
      println("NEXT: BLAU");
      lastMillisBlue = aktMillis;
      changeLEDBlue();
    }

    // lastMillisWhite starts at 100, so white first switches on only after millis() passes 2600,
    // later than green at 2000.
    if (aktMillis-lastMillisWhite > 2500) {
      lastMillisWhite = aktMillis;
      println("NEXT: WHITE");
      changeLEDWhite();
    }
  }


  // BLUE LEDS /////////////////////////////////////////////////////////////////////////////////////////////////////

  public void drawLEDBlue(int i, int x, int y) {

    // The LED is bright blue when the group is on and dark blue when it is off. The circle is 10
    // pixels wide, centred on x,y.
    if (lichtAnBlue) {
      fill(0, 110, 255);
    } else {
      fill(0, 0, 110);
    }
    ellipse(x, y, 10, 10);
    // The fill is reset so the label is drawn in white rather than in the LED colour.
    fill(255);
    // The label sits 10 pixels right of and below the centre, just outside the circle's 5 pixel
    // radius.
    text(i, x+10, y+10);
  }

  public void changeLEDBlue() {
    // Flips the blue state. The log line is printed only when switching off.
    if (lichtAnBlue) {
      println("BLAU: CHANGE!");
      lichtAnBlue=false;
    } else {
      lichtAnBlue=true;
    }
  }

  public void drawGBlue() {
    // Each call uses lednumber and then increments it. Because blue is drawn first, the LED here
    // is labelled 1 and the last one, at 310,369, is labelled 49.
    drawLEDBlue(lednumber++, 329, 386);
    drawLEDBlue(lednumber++, 353, 375);
    drawLEDBlue(lednumber++, 381, 363);
    drawLEDBlue(lednumber++, 407, 350);
    drawLEDBlue(lednumber++, 432, 339);
    drawLEDBlue(lednumber++, 458, 328);
    drawLEDBlue(lednumber++, 485, 318);
    drawLEDBlue(lednumber++, 457, 306);
    drawLEDBlue(lednumber++, 430, 295);
    drawLEDBlue(lednumber++, 405, 284);
    drawLEDBlue(lednumber++, 381, 274);
    drawLEDBlue(lednumber++, 356, 263);
    drawLEDBlue(lednumber++, 334, 252);
    drawLEDBlue(lednumber++, 359, 242);
    drawLEDBlue(lednumber++, 382, 229);
    drawLEDBlue(lednumber++, 357, 221);
    drawLEDBlue(lednumber++, 330, 210);
    drawLEDBlue(lednumber++, 304, 200);
    drawLEDBlue(lednumber++, 277, 188);
    drawLEDBlue(lednumber++, 250, 177);
    drawLEDBlue(lednumber++, 270, 167);
    drawLEDBlue(lednumber++, 290, 158);
    drawLEDBlue(lednumber++, 264, 148);
    drawLEDBlue(lednumber++, 240, 138);
    drawLEDBlue(lednumber++, 210, 126);
    drawLEDBlue(lednumber++, 185, 116);
    drawLEDBlue(lednumber++, 157, 106);
    drawLEDBlue(lednumber++, 130, 93);
    drawLEDBlue(lednumber++, 100, 80);
    drawLEDBlue(lednumber++, 70, 70);
    drawLEDBlue(lednumber++, 89, 90);
    drawLEDBlue(lednumber++, 107, 107);
    drawLEDBlue(lednumber++, 126, 124);
    drawLEDBlue(lednumber++, 146, 142);
    drawLEDBlue(lednumber++, 163, 159);
    drawLEDBlue(lednumber++, 183, 179);
    drawLEDBlue(lednumber++, 203, 194);
    drawLEDBlue(lednumber++, 186, 206);
    drawLEDBlue(lednumber++, 167, 214);
    drawLEDBlue(lednumber++, 186, 225);
    drawLEDBlue(lednumber++, 206, 237);
    drawLEDBlue(lednumber++, 224, 250);
    drawLEDBlue(lednumber++, 246, 266);
    drawLEDBlue(lednumber++, 272, 283);
    drawLEDBlue(lednumber++, 247, 299);
    drawLEDBlue(lednumber++, 262, 317);
    drawLEDBlue(lednumber++, 280, 336);
    drawLEDBlue(lednumber++, 294, 353);
    drawLEDBlue(lednumber++, 310, 369);
  }

  // GREEN LEDS //////////////////////////////////////////////////////////////////////////////////////////////////
  public void drawLEDGreen(int i, int x, int y) {
    // Green uses the same 10 pixel circle and label offset as blue, with bright green for on and
    // dark green for off.
    if (lichtAnGreen) {
      fill(0, 255, 0);
    } else {
      fill(0, 110, 0);
    }
    ellipse(x, y, 10, 10);
    fill(255);
    text(i, x+10, y+10);
  }

  public void changeLEDGreen() {
    // Same flip as blue, with the log line printed only on the way off.
    if (lichtAnGreen) {
      println("GRÜN: CHANGE!");
      lichtAnGreen=false;
    } else {
      lichtAnGreen=true;
    }
  }

  public void drawGGreen() {
    // There are 67 green LEDs, labelled 50 to 116 because they follow the blue group. Blank lines
    // separate runs of positions, and all of them share the single green state.
    drawLEDGreen(lednumber++, 574, 389);

    drawLEDGreen(lednumber++, 590, 489);
    drawLEDGreen(lednumber++, 531, 444);
    drawLEDGreen(lednumber++, 628, 428);
    drawLEDGreen(lednumber++, 616, 406);

    drawLEDGreen(lednumber++, 599, 392);
    drawLEDGreen(lednumber++, 628, 451);
    drawLEDGreen(lednumber++, 614, 475);
    drawLEDGreen(lednumber++, 560, 486);
    drawLEDGreen(lednumber++, 538, 468);
    drawLEDGreen(lednumber++, 536, 416);
    drawLEDGreen(lednumber++, 550, 397);
    drawLEDGreen(lednumber++, 297, 520);

    drawLEDGreen(lednumber++, 319, 525);
    drawLEDGreen(lednumber++, 334, 542);
    drawLEDGreen(lednumber++, 337, 564);
    drawLEDGreen(lednumber++, 332, 587);
    drawLEDGreen(lednumber++, 311, 602);
    drawLEDGreen(lednumber++, 284, 598);
    drawLEDGreen(lednumber++, 267, 576);

    drawLEDGreen(lednumber++, 267, 550);
    drawLEDGreen(lednumber++, 279, 532);
    drawLEDGreen(lednumber++, 696, 488);

    drawLEDGreen(lednumber++, 709, 468);
    drawLEDGreen(lednumber++, 724, 447);
    drawLEDGreen(lednumber++, 739, 430);
    drawLEDGreen(lednumber++, 751, 411);
    drawLEDGreen(lednumber++, 764, 393);
    drawLEDGreen(lednumber++, 776, 374);
    drawLEDGreen(lednumber++, 793, 354);

    drawLEDGreen(lednumber++, 726, 503);
    drawLEDGreen(lednumber++, 741, 489);
    drawLEDGreen(lednumber++, 758, 475);
    drawLEDGreen(lednumber++, 774, 460);
    drawLEDGreen(lednumber++, 792, 445);
    drawLEDGreen(lednumber++, 808, 430);
    drawLEDGreen(lednumber++, 823, 413);
    drawLEDGreen(lednumber++, 838, 398);

    drawLEDGreen(lednumber++, 737, 546);
    drawLEDGreen(lednumber++, 757, 542);
    drawLEDGreen(lednumber++, 779, 539);
    drawLEDGreen(lednumber++, 800, 538);
    drawLEDGreen(lednumber++, 821, 538);
    drawLEDGreen(lednumber++, 845, 536);
    drawLEDGreen(lednumber++, 869, 534);

    drawLEDGreen(lednumber++, 257, 706);
    drawLEDGreen(lednumber++, 233, 705);
    drawLEDGreen(lednumber++, 207, 702);
    drawLEDGreen(lednumber++, 184, 699);
    drawLEDGreen(lednumber++, 159, 697);
    drawLEDGreen(lednumber++, 130, 693);
    drawLEDGreen(lednumber++, 108, 689);

    drawLEDGreen(lednumber++, 267, 742);
    drawLEDGreen(lednumber++, 246, 750);
    drawLEDGreen(lednumber++, 219, 758);
    drawLEDGreen(lednumber++, 195, 767);
    drawLEDGreen(lednumber++, 171, 775);
    drawLEDGreen(lednumber++, 147, 784);
    drawLEDGreen(lednumber++, 122, 791);
    drawLEDGreen(lednumber++, 95, 800);

    drawLEDGreen(lednumber++, 289, 762);
    drawLEDGreen(lednumber++, 275, 777);
    drawLEDGreen(lednumber++, 257, 795);
    drawLEDGreen(lednumber++, 241, 815);
    drawLEDGreen(lednumber++, 224, 834);
    drawLEDGreen(lednumber++, 206, 853);
    drawLEDGreen(lednumber++, 188, 870);
  }


  // WHITE LEDS //////////////////////////////////////////////////////////////////////////////////////////////////
  public void drawLEDWhite(int i, int x, int y) {
    // White LEDs are full white when on and dark grey, 70, when off.
    if (lichtAnWhite) {
      fill(255);
    } else {
      fill(70);
    }
    ellipse(x, y, 10, 10);
    fill(255);
    text(i, x+10, y+10);
  }

  public void changeLEDWhite() {
    if (lichtAnWhite) {
      println("White: CHANGE!");
      lichtAnWhite=false;
    } else {
      lichtAnWhite=true;
    }
  }

  public void drawGWhite() {
    // There are 63 white LEDs, labelled 117 to 179, and they are the last group drawn each frame.
    drawLEDWhite(lednumber++, 51, 335 );
    drawLEDWhite(lednumber++, 76, 352 );
    drawLEDWhite(lednumber++, 100, 366 );
    drawLEDWhite(lednumber++, 126, 383 );
    drawLEDWhite(lednumber++, 155, 402 );
    drawLEDWhite(lednumber++, 184, 421 );
    drawLEDWhite(lednumber++, 213, 438 );
    drawLEDWhite(lednumber++, 245, 426 );
    drawLEDWhite(lednumber++, 275, 413 );
    drawLEDWhite(lednumber++, 302, 400 );

    drawLEDWhite(lednumber++, 511, 305 );
    drawLEDWhite(lednumber++, 537, 295 );
    drawLEDWhite(lednumber++, 560, 284 );
    drawLEDWhite(lednumber++, 569, 255 );
    drawLEDWhite(lednumber++, 578, 226 );
    drawLEDWhite(lednumber++, 586, 197 );
    drawLEDWhite(lednumber++, 597, 165 );
    drawLEDWhite(lednumber++, 607, 131 );
    drawLEDWhite(lednumber++, 619, 97 );
    drawLEDWhite(lednumber++, 630, 122 );
    drawLEDWhite(lednumber++, 639, 147 );
    drawLEDWhite(lednumber++, 650, 171 );
    drawLEDWhite(lednumber++, 659, 198 );
    drawLEDWhite(lednumber++, 672, 228 );
    drawLEDWhite(lednumber++, 684, 257 );
    drawLEDWhite(lednumber++, 696, 286 );
    drawLEDWhite(lednumber++, 707, 315 );
    drawLEDWhite(lednumber++, 718, 342 );
    drawLEDWhite(lednumber++, 729, 368 );
    drawLEDWhite(lednumber++, 740, 395 );
    drawLEDWhite(lednumber++, 760, 443 );
    drawLEDWhite(lednumber++, 777, 488 );
    drawLEDWhite(lednumber++, 790, 517 );
    drawLEDWhite(lednumber++, 806, 557 );
    drawLEDWhite(lednumber++, 819, 589 );
    drawLEDWhite(lednumber++, 789, 605 );
    drawLEDWhite(lednumber++, 756, 618 );

    drawLEDWhite(lednumber++, 720, 632 );
    drawLEDWhite(lednumber++, 684, 647 );
    drawLEDWhite(lednumber++, 650, 661 );
    drawLEDWhite(lednumber++, 614, 676 );
    drawLEDWhite(lednumber++, 580, 692 );
    drawLEDWhite(lednumber++, 546, 706 );
    drawLEDWhite(lednumber++, 511, 720 );
    drawLEDWhite(lednumber++, 475, 735 );
    drawLEDWhite(lednumber++, 440, 749 );
    drawLEDWhite(lednumber++, 403, 766 );
    drawLEDWhite(lednumber++, 366, 781 );
    drawLEDWhite(lednumber++, 323, 799 );
    drawLEDWhite(lednumber++, 281, 818 );
    drawLEDWhite(lednumber++, 244, 832 );

    drawLEDWhite(lednumber++, 225, 790 );
    drawLEDWhite(lednumber++, 201, 729 );
    drawLEDWhite(lednumber++, 177, 663 );
    drawLEDWhite(lednumber++, 164, 629 );
    drawLEDWhite(lednumber++, 151, 596 );
    drawLEDWhite(lednumber++, 138, 563 );
    drawLEDWhite(lednumber++, 125, 531 );
    drawLEDWhite(lednumber++, 112, 498 );
    drawLEDWhite(lednumber++, 99, 466 );
    drawLEDWhite(lednumber++, 87, 432 );
    drawLEDWhite(lednumber++, 75, 400 );
    drawLEDWhite(lednumber++, 64, 367 );
  }
  // END LEDS /////////////////////////////////////////////////////////////////////

  public void settings() {  
    // When a Processing sketch runs outside the PDE, size must be called in settings. The 900 by
    // 900 canvas holds every LED, since their coordinates reach at most 869 horizontally and 870
    // vertically.
    size(900, 900);
  }

  static public void main(String[] passedArgs) {
    // PApplet.main looks up the sketch class by this name, so it has to match the class name.
    String[] appletArgs = new String[] { "LED_Cats" };
    // Any command-line arguments are appended after the class name before the sketch starts.
    if (passedArgs != null) {
      PApplet.main(concat(appletArgs, passedArgs));
    } else {
      PApplet.main(appletArgs);
    }
  }
}
