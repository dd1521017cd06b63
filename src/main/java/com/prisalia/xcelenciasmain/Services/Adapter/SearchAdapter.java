/*
 * Lists service names as search results in a RecyclerView and turns a tap on a name into opening
 * that service's screen. The caller supplies the name list, and filterList later swaps in a
 * narrowed list, after which every visible row is bound again. Binding a row sets its text, tags
 * it with its position and attaches a click listener. That listener compares the row's text
 * against a fixed chain of labels, and the matching branch writes a display name into the static
 * ServiceConsonates.servicename and then starts the mapped Activity. Because servicename is shared
 * static state, it keeps the last tapped value until other code writes it.
 */
package com.prisalia.xcelenciasmain.Services.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.ServiceConsonates;
import com.prisalia.xcelenciasmain.Services.ACInstall;
import com.prisalia.xcelenciasmain.Services.ACService;
import com.prisalia.xcelenciasmain.Services.Aluminium;
import com.prisalia.xcelenciasmain.Services.Architect;
import com.prisalia.xcelenciasmain.Services.BathroomCleaning;
import com.prisalia.xcelenciasmain.Services.CCTVInstall;
import com.prisalia.xcelenciasmain.Services.CarCleaning;
import com.prisalia.xcelenciasmain.Services.Carpenter;
import com.prisalia.xcelenciasmain.Services.ChimneyHobService;
import com.prisalia.xcelenciasmain.Services.Civil;
import com.prisalia.xcelenciasmain.Services.Construction;
import com.prisalia.xcelenciasmain.Services.Dth;
import com.prisalia.xcelenciasmain.Services.Electrician;
import com.prisalia.xcelenciasmain.Services.FalseCeiling;
import com.prisalia.xcelenciasmain.Services.Gardening;
import com.prisalia.xcelenciasmain.Services.GeyserService;
import com.prisalia.xcelenciasmain.Services.HoneyBee;
import com.prisalia.xcelenciasmain.Services.HouseKeeping;
import com.prisalia.xcelenciasmain.Services.HousePainter;
import com.prisalia.xcelenciasmain.Services.InteriorDesigner;
import com.prisalia.xcelenciasmain.Services.KitchenService;
import com.prisalia.xcelenciasmain.Services.Laundry;
import com.prisalia.xcelenciasmain.Services.Lawyer;
import com.prisalia.xcelenciasmain.Services.Loan;
import com.prisalia.xcelenciasmain.Services.Microwave;
import com.prisalia.xcelenciasmain.Services.ModularKitchen;
import com.prisalia.xcelenciasmain.Services.Packers;
import com.prisalia.xcelenciasmain.Services.Pandit;
import com.prisalia.xcelenciasmain.Services.PestControl;
import com.prisalia.xcelenciasmain.Services.Photographer;
import com.prisalia.xcelenciasmain.Services.Pigeonnet;
import com.prisalia.xcelenciasmain.Services.Plumber;
import com.prisalia.xcelenciasmain.Services.RefrigeratorService;
import com.prisalia.xcelenciasmain.Services.Rto;
import com.prisalia.xcelenciasmain.Services.Saloon;
import com.prisalia.xcelenciasmain.Services.SofaCleaning;
import com.prisalia.xcelenciasmain.Services.Tenant;
import com.prisalia.xcelenciasmain.Services.Vastsastra;
import com.prisalia.xcelenciasmain.Services.VerificationMaid;
import com.prisalia.xcelenciasmain.Services.WahingMachine;
import com.prisalia.xcelenciasmain.Services.WaterProofing;
import com.prisalia.xcelenciasmain.Services.WaterRO;
import com.prisalia.xcelenciasmain.Services.WaterTank;

import java.util.ArrayList;

/**
 * Keeps no selection or filter state of its own, only the current list of names and the context
 * used to start screens; every row uses the one layout and the one holder type.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    /**
     * The source for getItemCount and onBindViewHolder, replaced as a whole by filterList. The
     * click handler reads it again through this field at tap time, so a tap is resolved against
     * whichever list is current.
     */
    private  ArrayList<String> names;
    /**
     * Used to build every Intent and to call startActivity in the click handler; only the
     * two-argument constructor assigns it.
     */
    Context mcontext;
    /**
     * Stores the caller's list reference as given, so later edits the caller makes to that list
     * reach the rows only after a notify call triggers a rebind.
     */
    public SearchAdapter(ArrayList<String> names, Context mcontext) {
        this.mcontext = mcontext;
        this.names = names;
    }
    /**
     * Leaves mcontext null, while every click branch passes mcontext to new Intent and calls
     * startActivity on it; a tap that should open a screen needs the two-argument constructor.
     */
    public SearchAdapter(ArrayList<String> names) {
        this.names = names;
    }

    /**
     * viewType is not read, since every row inflates the same search_list_item layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView adds the row to the list itself; passing parent
      // still lets the row's layout params be resolved against it.
      View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.search_list_item,parent,false);
        return new ViewHolder(v);
    }

    /**
     * Runs again each time a row is rebound, so the text, the tag and the listener are all reset
     * on every bind. setOnClickListener replaces the listener, so a recycled holder does not keep
     * the previous row's handler.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position comes from RecyclerView and stays below getItemCount, which is the size of this
        // same list, so get stays in range.
        holder.textViewName.setText(names.get(position));
        // Overwrites the tag stored by the ViewHolder constructor with the position of the current
        // bind.
        holder.textViewName.setTag(position);

        // Opens the service screen matching the tapped search entry
        holder.textViewName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match uses exact, case-sensitive string equality, so every label below must
                // equal the text in the names list character for character, including the en
                // dashes, slashes, spacing and the lower-case "laundry". A name with no match does
                // nothing on tap. The chain runs in order and stops at the first match, so
                // repeated labels keep the first target. Each branch adds FLAG_ACTIVITY_NEW_TASK
                // so startActivity also works when mcontext is not an Activity context. Each branch
                // first sets ServiceConsonates.servicename to the name ServicesHome gives that
                // screen, which ServicesSchedule orders under.
                if(names.get(position).equals("AC Services and Repair")){
                    // Worked example: a row reading "AC Services and Repair" enters this branch,
                    // stores "AC Service & Repair" and starts ACService; none of the later
                    // comparisons run.
                    ServiceConsonates.servicename="AC Service & Repair";
                    Intent i = new Intent(mcontext, ACService.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setFlags replaces all flags on the Intent; a freshly built Intent has none,
                    // so NEW_TASK is the only one set.
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Packers and Movers")){
                    // The stored name need not match the label: the label "Packers and Movers"
                    // records "Packers".
                    ServiceConsonates.servicename="Packers";
                    Intent i= new Intent(mcontext, Packers.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("AC Installation and Un-Installation")){
                    // This label differs from the first branch's, so it reaches here and records
                    // "AC Service", a different value from the one stored for ACService.
                    ServiceConsonates.servicename="AC Service";
                    Intent i= new Intent(mcontext, ACInstall.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Architect")){
                    ServiceConsonates.servicename="Architect";
                    Intent i= new Intent(mcontext, Architect.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Carpenter")){
                    ServiceConsonates.servicename="Carpenter";
                    Intent i= new Intent(mcontext, Carpenter.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Chimney and Hob Cleaning /Repair")){
                    // The label has a space before the slash and none after it ("Cleaning
                    // /Repair"); the list entry must match that spacing.
                    ServiceConsonates.servicename="Chimney & Hob Servicing";
                    Intent i= new Intent(mcontext, ChimneyHobService.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("CCTV Cameras and Installation")){
                    ServiceConsonates.servicename="CCTV Installation & Repair";
                    Intent i= new Intent(mcontext, CCTVInstall.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Construction and Renovation")){
                    ServiceConsonates.servicename="Construction & Renovation";
                    Intent i= new Intent(mcontext, Construction.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Electricals – Repairs and installation")){
                    // The label's separator is an en dash, not a hyphen; an entry typed with a
                    // hyphen skips this branch.
                    ServiceConsonates.servicename="Electrician";
                    Intent i= new Intent(mcontext, Electrician.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Geyser / Water Heater Repairs and Installation")){
                    ServiceConsonates.servicename="Geyser Repair";
                    Intent i= new Intent(mcontext, GeyserService.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("House Painters")){
                    ServiceConsonates.servicename="House Paint";
                    Intent i= new Intent(mcontext, HousePainter.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Modular Kitchens")){
                    ServiceConsonates.servicename="Modular Kitchen";
                    Intent i= new Intent(mcontext, ModularKitchen.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Interior Designers")){
                    ServiceConsonates.servicename="Interior Design";
                    Intent i= new Intent(mcontext, InteriorDesigner.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Microwave Repair")){
                    ServiceConsonates.servicename="Microwave Repair";
                    Intent i= new Intent(mcontext, Microwave.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Pest Control")){
                    ServiceConsonates.servicename="Pest Control";
                    Intent i= new Intent(mcontext, PestControl.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Plumber")){
                    ServiceConsonates.servicename="Plumber";
                    Intent i= new Intent(mcontext, Plumber.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("False Ceiling")){
                    // The stored name has no space ("FalseCeiling") while the label has one; only
                    // the label is compared.
                    ServiceConsonates.servicename="FalseCeiling";
                    Intent i= new Intent(mcontext, FalseCeiling.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Bathroom Deep Cleaning")){
                    ServiceConsonates.servicename="Bathroom Deep Cleaning";
                    Intent i= new Intent(mcontext, BathroomCleaning.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Kitchen Deep Cleaning")){
                    ServiceConsonates.servicename="Kitchen Deep Clean";
                    Intent i= new Intent(mcontext, KitchenService.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Sofa Cleaning")){
                    ServiceConsonates.servicename="Sofa Deep Cleaning";
                    Intent i= new Intent(mcontext, SofaCleaning.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Refrigerator Repair")){
                    ServiceConsonates.servicename="Refrigerator Repair";
                    Intent i= new Intent(mcontext, RefrigeratorService.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Real Estate Lawyers")){
                    // Opens the same screen and stores the same name as the "Legal services
                    // related to Property" branch further down, so two labels lead to one screen.
                    ServiceConsonates.servicename="Real Estate Lawyer";
                    Intent i= new Intent(mcontext, Lawyer.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("RO or Water Purifier – Installation and Service")){
                    // The label's separator is an en dash, as in the Electricals and Verification
                    // labels.
                    ServiceConsonates.servicename="Water RO";
                    Intent i= new Intent(mcontext, WaterRO.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Vastu Shastra Consultants")){
                    ServiceConsonates.servicename="Vastu Shastra";
                    Intent i= new Intent(mcontext, Vastsastra.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Washing Machine Repair")){
                    ServiceConsonates.servicename="Washing Machine";
                    Intent i= new Intent(mcontext, WahingMachine.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Water Proofing, Grouting")){
                    // The label joins its two words with a comma, while the stored name uses an
                    // ampersand.
                    ServiceConsonates.servicename="Water Proofing & Grouting";
                    Intent i= new Intent(mcontext, WaterProofing.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Water Tank Cleaning")){
                    ServiceConsonates.servicename="Watertank Cleaning";
                    Intent i= new Intent(mcontext, WaterTank.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Plumbing and civil works")){
                    ServiceConsonates.servicename="Civil Works";
                    Intent i= new Intent(mcontext, Civil.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Aluminum slides, Bathroom partitions")){
                    // The label spells "Aluminum" and the stored name spells "Aluminium"; only the
                    // label is compared.
                    ServiceConsonates.servicename="Aluminium Slides, Bathroom Partitions";
                    Intent i= new Intent(mcontext, Aluminium.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Housekeeping services")){
                    ServiceConsonates.servicename="Housekeeping Services";
                    Intent i= new Intent(mcontext, HouseKeeping.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Car Cleaning Services")){
                    ServiceConsonates.servicename="Car Cleaning";
                    Intent i= new Intent(mcontext, CarCleaning.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Gardening Services")){
                    ServiceConsonates.servicename="Gardening Services";
                    Intent i= new Intent(mcontext, Gardening.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("laundry and Dry-cleaning")){
                    // Both the label and the stored name start with a lower-case "l".
                    ServiceConsonates.servicename="laundry";
                    Intent i= new Intent(mcontext, Laundry.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("DTH / Mobile / Internet connection")){
                    ServiceConsonates.servicename="DTH/Mobile/Internet Connection";
                    Intent i= new Intent(mcontext, Dth.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Housing Loan / Loan against Property")){
                    ServiceConsonates.servicename="Loan";
                    Intent i= new Intent(mcontext, Loan.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Legal services related to Property")){
                    // Repeats the Lawyer target and the "Real Estate Lawyer" name from the "Real
                    // Estate Lawyers" branch above.
                    ServiceConsonates.servicename="Real Estate Lawyer";
                    Intent i= new Intent(mcontext, Lawyer.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Tenant Services- Handover/takeover of flat, Inspection and report out")){
                    // The label puts a hyphen straight after "Services" with no space before it,
                    // and that must appear in the list entry.
                    ServiceConsonates.servicename="Tenant Services";
                    Intent i= new Intent(mcontext, Tenant.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Pandit on Demand for House Warming and other occasions")){
                    ServiceConsonates.servicename="Pandit";
                    Intent i= new Intent(mcontext, Pandit.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Pigeon net, Safety Grills, blinds and awnings / Welding Work")){
                    // The stored name is a shortened form of the label and drops the welding part.
                    ServiceConsonates.servicename="Pigeon net, Safety Grills, Blinds";
                    Intent i= new Intent(mcontext, Pigeonnet.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Honeybee Removal")){
                    ServiceConsonates.servicename="Honey Bee Removal";
                    Intent i= new Intent(mcontext, HoneyBee.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("RTO Services")){
                    ServiceConsonates.servicename="RTO Services";
                    Intent i= new Intent(mcontext, Rto.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Verification services – Maids / Drivers / Tenants")){
                    // The label uses an en dash before "Maids" and slashes with spaces around
                    // them.
                    ServiceConsonates.servicename="Verification Services";
                    Intent i= new Intent(mcontext, VerificationMaid.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Saloon and Beautician Services at home")){
                    ServiceConsonates.servicename="Saloon at home";
                    Intent i= new Intent(mcontext, Saloon.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
                else if (names.get(position).equals("Professional Photography")){
                    // Last branch: a label that matches none of the branches above leaves
                    // servicename unchanged and opens no screen.
                    ServiceConsonates.servicename="Photography";
                    Intent i= new Intent(mcontext, Photographer.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mcontext.startActivity(i);
                }
            }
        });
    }

    /**
     * RecyclerView uses this count to decide how many rows to bind.
     */
    @Override
    public int getItemCount() {

        // Reads the size of the current list, so after filterList the row count follows the
        // filtered list; an empty list shows no rows.
        return names.size();
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its adapter
     * instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        TextView textViewName;
        ViewHolder(View itemView) {
            super(itemView);
             // The cast requires the view with id searchtext in search_list_item to be a TextView;
             // onBindViewHolder uses this field on every bind.
             textViewName =(TextView)itemView.findViewById(R.id.searchtext);
             // The holder is not bound yet at this point, so getAdapterPosition returns
             // RecyclerView.NO_POSITION here; onBindViewHolder replaces the tag with the real
             // position on each bind.
             textViewName.setTag(getAdapterPosition());

        }
    }


    /**
     * Replaces the displayed list with a filtered one, storing the reference as given; later edits
     * to it by the caller reach the screen only after another notify call.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.names = filterdNames;

        // Rebinds all visible rows, so each row's text and click listener are rebuilt with
        // positions that index into the new list. Without this call the old listeners would read
        // the new list at positions that no longer match their rows.
        notifyDataSetChanged();
    }
}
