/*
 * Runs a single-screen tap counter around a central image. Each completed press and release on the
 * image counts one touch and updates the text. After the count passes 100, any touch shows a final
 * image and reveals the share and restart buttons. Restart returns the count, buttons, image and
 * text to their starting state. Share sends a plain-text message through the system chooser.
 */
package de.belsanor.project1;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    int cimage=1;
    /**
     * Starts at 1 and holds the number the next completed tap will report; touch and restart
     * handlers both read and write it.
     */
    int touchedtimes=1;
    Button shareButton,restartButton;
    TextView text;
    ImageView vimage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Hide the Navbar and Statusbar (immersive sticky fullscreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }

        shareButton = findViewById(R.id.buttonShare);
        restartButton = findViewById(R.id.button);


        //Share-Button ->opens IM or e-Mail

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Monkey:");
        sharingIntent.putExtra(Intent.EXTRA_TEXT,"Wanna touch this monkey? https://app.example/monkey");
        // The chooser makes the user pick a target app every time instead of using a default.
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        });

        //Restart-Button, sets the Screen brutally to the first "screen"
        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

        // Back at 1, the touch handler takes its counting branches again, and the buttons stay
        // hidden until the count passes 100.
        touchedtimes=1;
        restartButton.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        changePic(1);
        text.setText("Touch me!");
            }
        });

        //installing an ONTouchListener to the ImageView element, which is the giant Ape in the middle of the screen
        text = findViewById(R.id.textView);
        vimage = findViewById(R.id.image);

        vimage.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

            // Trace: the 100th release shows "You touched 100 times." and raises the count to 101,
            // so from then on every touch event lands here and the count stays at 101 until
            // restart.
            if ( touchedtimes > 100 ){

                changePic(3);
                text.setText("You raped the monkey!");
                shareButton.setVisibility(View.VISIBLE);
                restartButton.setVisibility(View.VISIBLE);

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {


                // Only the release counts, so one press and release adds exactly one.
                changePic(2);

            } else if (event.getAction() == MotionEvent.ACTION_UP) {

                changePic(1);
                text.setText("You touched " + touchedtimes + " times.");
                // Incremented after the message, so the first tap reports 1.
                touchedtimes++;


            }

                // Consuming the event keeps this view receiving the rest of the gesture, including
                // the release that counts.
                return true;
            }
        });
    }

    //changes the Picture by the given number, swapping the picture of the ImageView with the matching one

    public void changePic ( int pic){

        // Values other than 1, 2 or 3 leave the image unchanged.
        if ( pic == 1) {
            vimage.setImageResource(R.mipmap.affe1);
        } else if (pic == 2){
            vimage.setImageResource(R.mipmap.affe2);
        } else if (pic == 3) {
            vimage.setImageResource(R.mipmap.affe3);
        }
    }





}
