/*
 * Binds a list of service labels and their pictures to the rows of a RecyclerView, and turns a tap
 * on a label into the launch of that service's screen. The caller passes two parallel arrays and a
 * context. getItemCount takes the row count from the labels, and onCreateViewHolder inflates a row
 * whose MyViewHolder finds its text and image views once. onBindViewHolder fills those views for a
 * position and attaches the tap handler. On a tap, the handler writes the static
 * ServiceConsonates.servicename before it starts the activity, so the name is already set when
 * that screen starts.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.prisalia.xcelenciasmain.R;

/**
 * The adapter holds no data beyond the three references passed in. Nothing in this class reassigns
 * or edits the arrays after construction, so the rows stay as passed unless the caller changes the
 * arrays itself.
 */
public class RecAdapter extends RecyclerView.Adapter<RecAdapter.MyViewHolder>  {
    /**
     * Row labels. Their count sets getItemCount, and each label also selects the action taken when
     * it is tapped.
     */
    String[] textvalues;
    /**
     * Drawable resource ids, read at the same index as textvalues, so this array needs at least as
     * many entries. With fewer, binding a later row throws ArrayIndexOutOfBoundsException.
     */
    Integer[] images;
    /**
     * Used both by Picasso and to start activities. RecyclerActivity passes the application
     * context, not an Activity, which is why each launch below adds FLAG_ACTIVITY_NEW_TASK.
     */
    Context mContext;

    /**
     * Keeps the arrays by reference without copying them. A later change the caller makes to them
     * shows up on the next bind, but nothing here tells the RecyclerView to refresh.
     */
    public RecAdapter(Context context, String[] subject,Integer[]img) {
       mContext= context;
       textvalues=subject;
       images=img;

    }

    @Override
    public RecAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself. Passing parent still
        // lets the layout params of the row's root be resolved against the list.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adpterservice,parent,false);
        return new RecAdapter.MyViewHolder(view);
    }

    /**
     * Runs for each row as it scrolls into view, recycled rows included. That is why everything
     * specific to a row (label, picture and click listener) is set again here every time.
     */
    @Override
    public void onBindViewHolder(final RecAdapter.MyViewHolder holder, final int position) {
        // position runs from 0 to textvalues.length - 1, as set by getItemCount, and the same
        // index picks the picture from images.
        holder.text.setText(textvalues[position]);
        // Picasso loads the drawable resource off the main thread. It shows the launcher icon
        // while loading and if the load fails, and scales the result to 300 by 300 pixels before
        // setting it in the row's image. The request is tied to the target view, so a recycled
        // row's earlier load is replaced.
        Picasso.with(mContext).load(images[position]).
                placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).
                resize(300,300).into(holder.image);
    // Only the label is clickable, so tapping the picture does nothing. Setting a new listener on
    // each bind replaces the one a recycled row had, so it routes by this row's position. position
    // is final so the anonymous listener can capture it.
    holder.text.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        // Taps are routed by the exact label text, so each string here must match its entry in
        // RecyclerActivity.subjects character for character, including spacing, case and the en
        // dash in some labels. A label that matches no branch does nothing when tapped. Several
        // labels can open the same screen, for example both tenant labels open Tenant. Each branch
        // first sets ServiceConsonates.servicename to the name ServicesHome gives that screen, which
        // ServicesSchedule orders under.
        if (textvalues[position].equals("AC Service & Repair")) {
            ServiceConsonates.servicename="AC Service & Repair";
            Intent i = new Intent(mContext, ACService.class);
            // setFlags replaces any flags already on the intent. NEW_TASK is needed because
            // mContext is not an Activity, and starting an activity from a non-Activity context
            // without it throws AndroidRuntimeException.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }

            else if(textvalues[position].equals("AC Installation and Un-Installation")){
                // The stored name can differ from the label. Tapping "AC Installation and
                // Un-Installation" stores "AC Service", while the branch above stores "AC Service
                // & Repair", so the two AC rows record different names.
                ServiceConsonates.servicename="AC Service";
                Intent i = new Intent(mContext, ACInstall.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }

            else if (textvalues[position]=="Architect") {
                ServiceConsonates.servicename="Architect";
                Intent i = new Intent(mContext, Architect.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Carpenter")) {
                ServiceConsonates.servicename="Carpenter";
                Intent i = new Intent(mContext, Carpenter.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Chimney and Hob Cleaning /Repair")) {
                // The label "Chimney and Hob Cleaning /Repair" is what gets matched and shown,
                // while "Chimney & Hob Servicing" is what gets stored. Editing one does not change
                // the other.
                ServiceConsonates.servicename="Chimney & Hob Servicing";
                Intent i = new Intent(mContext, ChimneyHobService.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }

            else if (textvalues[position].equals("CCTV Cameras and Installation")) {
                ServiceConsonates.servicename="CCTV Installation & Repair";
                Intent i = new Intent(mContext, CCTVInstall.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Construction & Renovation")) {
                ServiceConsonates.servicename="Construction & Renovation";
                Intent i = new Intent(mContext, Construction.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Electricals – Repairs and installation")) {
                ServiceConsonates.servicename="Electrician";
                Intent i = new Intent(mContext, Electrician.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Geyser Repair")) {
                ServiceConsonates.servicename="Geyser Repair";
                Intent i = new Intent(mContext, GeyserService.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("House Painters")) {
                ServiceConsonates.servicename="House Paint";
                Intent i = new Intent(mContext, HousePainter.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Modular Kitchen")) {
                ServiceConsonates.servicename="Modular Kitchen";
                Intent i = new Intent(mContext, ModularKitchen.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Interior Design")) {
                ServiceConsonates.servicename="Interior Design";
                Intent i = new Intent(mContext, InteriorDesigner.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Microwave Repair")) {
                ServiceConsonates.servicename="Microwave Repair";
                Intent i = new Intent(mContext, Microwave.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Packers & Movers")) {
                // The stored name is a shortened form: "Packers & Movers" stores just "Packers".
                ServiceConsonates.servicename="Packers";
                Intent i = new Intent(mContext, Packers.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Pest Control")) {
                ServiceConsonates.servicename="Pest Control";
                Intent i = new Intent(mContext, PestControl.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Plumber")) {
                ServiceConsonates.servicename="Plumber";
                Intent i = new Intent(mContext, Plumber.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("False Ceiling")) {
                ServiceConsonates.servicename="FalseCeiling";
                Intent i = new Intent(mContext, FalseCeiling.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Bathroom Deep Cleaning")) {
                ServiceConsonates.servicename="Bathroom Deep Cleaning";
                Intent i = new Intent(mContext, BathroomCleaning.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Kitchen Deep cleaning")) {
                // equals is case-sensitive, so the lowercase c in "Kitchen Deep cleaning" is
                // required for this branch to match. The name stored is "Kitchen Deep Clean",
                // which uses different wording and case.
                ServiceConsonates.servicename="Kitchen Deep Clean";
                Intent i = new Intent(mContext, KitchenService.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Sofa Cleaning")) {
                ServiceConsonates.servicename="Sofa Deep Cleaning";
                Intent i = new Intent(mContext, SofaCleaning.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Refrigerator Repair")) {
                ServiceConsonates.servicename="Refrigerator Repair";
                Intent i = new Intent(mContext, RefrigeratorService.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Real Estate Lawyer")) {
                ServiceConsonates.servicename="Real Estate Lawyer";
                Intent i = new Intent(mContext, Lawyer.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("RO & Water Purifier")) {
                // "RO & Water Purifier" stores the name "Water RO".
                ServiceConsonates.servicename="Water RO";
                Intent i = new Intent(mContext, WaterRO.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Vastu Shastra")) {
                ServiceConsonates.servicename="Vastu Shastra";
                Intent i = new Intent(mContext, Vastsastra.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Washing Machine Repair")) {
                ServiceConsonates.servicename="Washing Machine";
                Intent i = new Intent(mContext, WahingMachine.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        else if (textvalues[position].equals("Water Proofing, Grouting")) {
            ServiceConsonates.servicename="Water Proofing & Grouting";
            Intent i = new Intent(mContext, WaterProofing.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
            else if (textvalues[position].equals("Water Tank Cleaning")) {
                ServiceConsonates.servicename="Watertank Cleaning";
                Intent i = new Intent(mContext, WaterTank.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
            else if (textvalues[position].equals("Civil works (Tiles, Walls, Sanitary, kitchen slab installation Services  etc)")) {
                ServiceConsonates.servicename="Civil Works";
                Intent i = new Intent(mContext, Civil.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Aluminum slides, Bathroom partitions")) {
            // The label uses "Aluminum" and the stored name uses "Aluminium". Each string is
            // compared or stored exactly as written.
            ServiceConsonates.servicename="Aluminium Slides, Bathroom Partitions";
            Intent i = new Intent(mContext, Aluminium.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Housekeeping services")) {
            ServiceConsonates.servicename="Housekeeping Services";
            Intent i = new Intent(mContext, HouseKeeping.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Car Cleaning Services")) {
            ServiceConsonates.servicename="Car Cleaning";
            Intent i = new Intent(mContext, CarCleaning.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Gardening Services")) {
            ServiceConsonates.servicename="Gardening Services";
            Intent i = new Intent(mContext, Gardening.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Laptop Repair")) {
            ServiceConsonates.servicename="Laptop Repair";
            Intent i = new Intent(mContext, LaptopServices.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Doorstep Laundry")) {
            ServiceConsonates.servicename="laundry";
            Intent i = new Intent(mContext, Laundry.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Mobile Repair")) {
            ServiceConsonates.servicename="Mobile Repair";
            Intent i = new Intent(mContext, MobileRepair.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("DTH / Mobile / Internet connection")) {
            ServiceConsonates.servicename="DTH/Mobile/Internet Connection";
            Intent i = new Intent(mContext, Dth.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Housing Loan / Loan against Property")) {
            ServiceConsonates.servicename="Loan";
            Intent i = new Intent(mContext, Loan.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Legal services related to Property/Documentation and agreements / Khatha Transfer Assistance / Property Tax")) {
            // This branch stores the same name and opens the same screen as the "Real Estate
            // Lawyer" branch, so both labels leave servicename in the same state.
            ServiceConsonates.servicename="Real Estate Lawyer";
            Intent i = new Intent(mContext, Lawyer.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Tenant Services- Handover/takeover of flat, Inspection and report out")) {
            ServiceConsonates.servicename="Tenant Services";
            Intent i = new Intent(mContext, Tenant.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Pandit on Demand for House Warming and other occasions")) {
            ServiceConsonates.servicename="Pandit";
            Intent i = new Intent(mContext, Pandit.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Pigeon net, Safety Grills, blinds and awnings / Welding Work")) {
            ServiceConsonates.servicename="Pigeon net, Safety Grills, Blinds";
            Intent i = new Intent(mContext, Pigeonnet.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Honeybee Removal")) {
            ServiceConsonates.servicename="Honey Bee Removal";
            Intent i = new Intent(mContext, HoneyBee.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("RTO Services")) {
            ServiceConsonates.servicename="RTO Services";
            Intent i = new Intent(mContext, Rto.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Verification services – Maids / Drivers / Tenants")) {
            ServiceConsonates.servicename="Verification Services";
            Intent i = new Intent(mContext, VerificationMaid.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Tenant Services")) {
            ServiceConsonates.servicename="Tenant Services";
            Intent i = new Intent(mContext, Tenant.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Saloon and Beautician Services at home")) {
            ServiceConsonates.servicename="Saloon at home";
            Intent i = new Intent(mContext, Saloon.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        else if (textvalues[position].equals("Professional Photography")) {
            ServiceConsonates.servicename="Photography";
            Intent i = new Intent(mContext, Photographer.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        }
        }
    });

    }

    @Override
    public int getItemCount() {
        // An empty labels array shows no rows. A null one throws NullPointerException here when
        // RecyclerView asks for the count.
        return  textvalues.length;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. It looks
     * up the two child views once per inflated row, so rebinds skip findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView text;
        ImageView image;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The ids servicetext and serviceimage must exist in the adpterservice layout as a
            // TextView and an ImageView. A missing id leaves the field null, and binding then
            // throws NullPointerException. A view of the wrong type throws ClassCastException
            // here.
            text=(TextView)itemView.findViewById(R.id.servicetext);
            image=(ImageView)itemView.findViewById(R.id.serviceimage);

        }
    }
}
