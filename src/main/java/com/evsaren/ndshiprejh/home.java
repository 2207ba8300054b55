package com.evsaren.ndshiprejh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class home extends Activity {

	ImageView play;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		// The home layout must hold an ImageView with id play, or this cast or the listener call
		// below throws.
		play=(ImageView)findViewById(R.id.play);
		play.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Play opens the game and finishes this screen, as back in the game opens home.
				Intent i=new Intent(home.this,game.class);
				startActivity(i);
				finish();
			}
		});
	}
}
