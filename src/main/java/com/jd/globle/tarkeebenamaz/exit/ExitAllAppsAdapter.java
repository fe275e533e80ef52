/*
 * Binds a list of ExitAllAppsClass entries to list rows, each showing a name, a description, a
 * remote icon and a rating image. Tapping a row opens a confirmation dialog that sends the user to
 * the Play Store page for that entry's package. The constructor must run first, because it
 * prepares the shared ImageLoader, the display options, the font and the inflater that getView and
 * GotoAppStoreDialog use. getView reuses rows through ViewHolder tags, and each row's click passes
 * the entry's name and package to GotoAppStoreDialog.
 */
package com.jd.globle.tarkeebenamaz.exit;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.globle.tarkeebenamaz.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class ExitAllAppsAdapter extends BaseAdapter{

	//variable declaration
	ArrayList<ExitAllAppsClass> array_all_apps = new ArrayList<ExitAllAppsClass>();
	ExitAllAppsClass all_apps_data;
	private Context context;
	int selectedItem = -1;

	//Image Loader
	protected ImageLoader image_loader = ImageLoader.getInstance();
	DisplayImageOptions image_loader_options;

	/**
	 * Seven rating images, ordered from five stars down to zero; getView picks one by row
	 * position, not from the entry's data.
	 */
	int [] ad_stars = {R.drawable.exit_rating_5,R.drawable.exit_rating_4_5, R.drawable.exit_rating_4,R.drawable.exit_rating_3, R.drawable.exit_rating_2, R.drawable.exit_rating_1 ,R.drawable.exit_rating_0};
	Animation animation = null; 

	Typeface font_type;
	public LayoutInflater mInflater;

	Button btn_yes,btn_no;
	TextView txt_header,txt_message;
	String header,message;
	Dialog ad_conform_dialog;


	public ExitAllAppsAdapter(Context context, int textViewResourceId, ArrayList<ExitAllAppsClass> arrayThumb) {

		try
		{
			//initialize context
			this.context = context;

			//initialize image loader
			image_loader.init(ImageLoaderConfiguration.createDefault(this.context));

			//all app images options
			image_loader_options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.exit_sample_loading)
					.showImageForEmptyUri(R.drawable.exit_sample_loading)
					.showImageOnFail(R.drawable.exit_sample_loading)
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();

			//all app data
			array_all_apps = arrayThumb;

			//create font type
			font_type = Typeface.createFromAsset(context.getAssets(), "ROBOTO-MEDIUM.TTF");
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}
		catch (Exception e)
		{ e.printStackTrace(); }

	}

	/* view holder */
	public class ViewHolder
	{
		RelativeLayout rel_main_layout,rel_image_layout,rel_text_layout;

		ImageView img_app_icon,img_app_rating;
		TextView txt_app_name,txt_app_description;
	}

	@Override
	public int getCount()
	{
		return array_all_apps.size();
	}

	@Override
	public ExitAllAppsClass getItem(int position)
	{
		return array_all_apps.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	public void setSelectedItem(int pos) 
	{
		selectedItem = pos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		try
		{
			ViewHolder holder;
			// A null convertView means no recycled row is available, so a new row is inflated and
			// its child views are looked up once.
			if (convertView == null) 
			{
				holder=new ViewHolder();				
				convertView = mInflater.inflate(R.layout.exit_list_row_layout, null);
				//Find Views
				holder.rel_main_layout = (RelativeLayout) convertView.findViewById(R.id.app_exitrow_main_layout);
				holder.rel_image_layout = (RelativeLayout) convertView.findViewById(R.id.app_exitrow_image_layout);
				holder.rel_text_layout = (RelativeLayout) convertView.findViewById(R.id.app_exitrow_text_layout);	

				holder.img_app_icon = (ImageView) convertView.findViewById(R.id.app_exitrow_img_app_icon); 
				holder.txt_app_name = (TextView) convertView.findViewById(R.id.app_exitrow_txt_app_name);
				holder.txt_app_description = (TextView) convertView.findViewById(R.id.app_exitrow_txt_app_desc);
				holder.img_app_rating = (ImageView) convertView.findViewById(R.id.app_exitrow_apprating);	

				// The holder is stored as the tag so that a recycled row can skip the findViewById
				// lookups.
				convertView.setTag(holder);
			} 

			else  
			{
				holder=(ViewHolder)convertView.getTag();
			} 
			//get data from position
			all_apps_data =  getItem(position);

			//animation for all apps
			animation = AnimationUtils.loadAnimation(context, R.anim.push_up_in);
			//fetch all apps data
			final String app_icon_url = all_apps_data.app_icon_url.trim();
			final String app_name = all_apps_data.app_name.trim();
			final String app_description = all_apps_data.app_description.trim();
			//app rating
			int myPosition = position % ad_stars.length;
			holder.img_app_rating.setImageResource(ad_stars[myPosition]);

			//set font type
			holder.txt_app_name.setTypeface(font_type);
			holder.txt_app_description.setTypeface(font_type);

			//set data
			holder.txt_app_name.setText(app_name);
			holder.txt_app_description.setText(app_description);	

			// Loads asynchronously into the holder's ImageView and shows the placeholder until the
			// image arrives.
			image_loader.displayImage(app_icon_url, holder.img_app_icon, image_loader_options);


			// The listener is replaced on every bind, so a recycled row always refers to the
			// position it currently shows. The entry is read again from the list when the click
			// happens.
			holder.rel_main_layout.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					final String app_name = getItem(position).app_name.trim();
					final String app_pakage_name = getItem(position).app_pakage_name.trim();

					GotoAppStoreDialog(app_name, app_pakage_name);
				}
			});

		}
		catch (Exception e)
		{ e.printStackTrace(); }

		// Plays the push-up animation each time a row is bound, including rows recycled while
		// scrolling.
		convertView.startAnimation(animation);
		animation = null;
		return convertView; 
	}

	public void GotoAppStoreDialog(final String appName,final String pakageName)
	{ 
		// Each call builds a new dialog and reassigns the shared button and text fields. The
		// listeners dismiss whichever dialog the field currently holds.
		ad_conform_dialog = new Dialog(context, R.style.TransparentBackground);
		ad_conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		ad_conform_dialog.setContentView(R.layout.dialog_conform_playstore);
		btn_yes =(Button)ad_conform_dialog.findViewById(R.id.dialog_clear_btn_yes);
		btn_no =(Button)ad_conform_dialog.findViewById(R.id.dialog_clear_btn_no);
		txt_header=(TextView)ad_conform_dialog.findViewById(R.id.dialog_clear_txt_header);
		txt_message=(TextView)ad_conform_dialog.findViewById(R.id.dialog_clear_txt_message);

		btn_yes.setTypeface(font_type);
		btn_no.setTypeface(font_type);
		txt_header.setTypeface(font_type);
		txt_message.setTypeface(font_type);

		header=appName;
		message = "Are you sure you want to open "+ appName+" in Play Store?";
		txt_header.setText(header);
		txt_message.setText(message);

		btn_yes.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try 
				{
					// The market scheme is handled by an installed store app. If no activity can
					// resolve it, ActivityNotFoundException is thrown and the catch opens the same
					// page by its web URL instead.
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+pakageName)));
					ad_conform_dialog.dismiss();
				} 
				catch (ActivityNotFoundException anfe)
				{
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+pakageName)));
					ad_conform_dialog.dismiss();
				}
			}
		});

		btn_no.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Closes the dialog without launching anything.
				ad_conform_dialog.dismiss();
			}
		});
		ad_conform_dialog.show();
	}
	
}
