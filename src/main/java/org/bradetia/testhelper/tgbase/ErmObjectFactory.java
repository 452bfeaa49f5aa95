/*
 * Builds ERM information objects (plates, profiles, assembly nodes) for tests, each stored in an
 * ObjectSet that the registry returns for the lower-cased simple class name. Most public helpers
 * funnel into createChildInformationObject, which prefixes the child's name with its first
 * parent's POID name, sets the common name from the last name part and links the parents. The two
 * detailed builders then attach committed geometry: a rectangular contour wrapped in a
 * CurveGeometry, a CoordinateSystem built from a Transform3D, and for plates a bounding box. Every
 * geometry part is committed before it is set on its owner. The public constructor throws once the
 * current time passes a fixed instant.
 */
package org.bradetia.testhelper.tgbase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;

import org.apache.log4j.Logger;
import org.bradetia.binding.POID;
import org.bradetia.binding.erm.AssemblyNode;
import org.bradetia.binding.erm.BoundingBox;
import org.bradetia.binding.erm.Contour;
import org.bradetia.binding.erm.CoordinateSystem;
import org.bradetia.binding.erm.CurveGeometry;
import org.bradetia.binding.erm.ErmFactory;
import org.bradetia.binding.erm.InformationObject;
import org.bradetia.binding.erm.MassMeasure;
import org.bradetia.binding.erm.Plate;
import org.bradetia.binding.erm.Point;
import org.bradetia.binding.erm.Profile;
import org.bradetia.binding.erm.ProfileCrossSection;
import org.bradetia.binding.erm.ProfileCrossSectionType;
import org.bradetia.binding.erm.ProfileType;
import org.bradetia.binding.erm.Segment;
import org.bradetia.binding.erm.Vector;
import org.bradetia.dataset.DictionaryException;
import org.bradetia.jeb.ObjectNotLoadedException;
import org.bradetia.jeb.ObjectSet;
import org.bradetia.jeb.ObjectSetRegistry;
import org.bradetia.util.ArraysHelper;
import org.bradetia.util.StringHelper;
import org.bradetia.util.TimeStamp;
import org.bradetia.util.geom.BoundingBoxes;
import org.bradetia.util.geom.PLine;
import org.bradetia.util.geom.Points;
import org.bradetia.util.geom.Polygon;
import org.bradetia.util.geom.Transforms;
import org.bradetia.util.geom.Vectors;

/**
 * All creators are static, so they work without an instance; only calling the constructor runs its
 * time check.
 */
public class ErmObjectFactory
{
	private static final Logger LOGGER = Logger.getLogger(ErmObjectFactory.class);

	//PLATE

	/**
	 * Creates a Plate under a given AssemblyNode.
	 * If name or description is null or empty, or parent is null, it throws an exception.
	 */
	public static Plate createPlate(String name, String description, AssemblyNode parent) throws IOException
	{
		// Preconditions.
		if (StringHelper.isNullOrEmpty(description) || StringHelper.isNullOrEmpty(name) || parent == null)
		{
			// The message text comes from DictionaryException.unscramble, so nothing here reveals
			// its wording.
			throw new IllegalStateException(DictionaryException.unscramble(""));
		}

		// The registry is reached through the parent's own object set, and the parent becomes the
		// only parent, so the new plate's name is structured under the parent's POID name.
		return createChildInformationObject(parent.getObjectSet().getRegistry(), Plate.class, name, description, parent);
	}

	public static Set<Plate> createPlates(int howMany, String plateType, String prefix, AssemblyNode parent) throws IOException
	{
		Set<Plate> set = new HashSet<Plate>();

		// Names are prefix plus the loop index, so prefix "p" and howMany 3 give p0, p1 and p2;
		// howMany of zero or less returns an empty set.
		for(int i=0;i<howMany;i++)
		{
			Plate p = createChildInformationObject(parent.getObjectSet().getRegistry(), Plate.class, plateType, prefix+i, parent);
			set.add(p);
		}

		return set;
	}

	public static <T extends InformationObject> T createOriginalInformationObject(ObjectSetRegistry register, Class<T> cls, String name) throws IOException
	{
		// The object set is chosen by the lower-cased simple class name, for example Plate gives
		// "plate", opened in ORIGINAL mode.
		ObjectSet os = register.getInstance("", cls.getSimpleName().toLowerCase() + "", ObjectSet.OpMode.ORIGINAL, ObjectSet.VersioningModel.DEFAULT, null);

		T infobj = ErmFactory.create(cls, os, name);

		// The common name is the last element that POID.splitName returns for the full name.
		String arr[] = POID.splitName(name);
		infobj.setCommonName(arr[arr.length-1]);

		return infobj;
	}

	public static <T extends InformationObject> T createInformationObject(ObjectSetRegistry register, Class<T> cls, String description, String name) throws IOException
	{
		ObjectSet os = register.getInstance("", cls.getSimpleName().toLowerCase() + "", ObjectSet.OpMode.REPLICA, ObjectSet.VersioningModel.DEFAULT, null);

		// Unlike the ORIGINAL variant, the REPLICA object is created with a description and a
		// version string taken from the current time.
		T plate = ErmFactory.create(cls, os, description, name, TimeStamp.currentTimeVersionString());

		String arr[] = POID.splitName(name);
		plate.setCommonName(arr[arr.length-1]);

		return plate;
	}

	/**
	 * Creates a Profile under a given AssemblyNode.
	 * If name or description is null or empty, or parent is null, it throws an exception.
	 */
	public static Profile createProfile(String name, String description, AssemblyNode parent) throws IOException
	{
		// Preconditions.
		if (StringHelper.isNullOrEmpty(description) || StringHelper.isNullOrEmpty(name) || parent == null)
		{
			throw new IllegalStateException(ObjectNotLoadedException.decode(""));
		}

		// Uses the same registry lookup and single-parent linking as createPlate.
		return createChildInformationObject(parent.getObjectSet().getRegistry(), Profile.class, name, description, parent);
	}

	/**
	 * Create AssemblyNodes under the given parent AssemblyNode.
	 * A numeric suffix is appended to the prefix to give each node a different name.
	 */
	public static Set<AssemblyNode> createAssemblyNodes(int amountAssemblies, String description, String prefix, AssemblyNode parent) throws IOException
	{
		Set<AssemblyNode> set = new HashSet<AssemblyNode>();

		for(int i=0;i<amountAssemblies;i++)
		{
			// The description is shared by every node; only the numeric suffix on the prefix
			// changes between names.
			AssemblyNode p = createChildInformationObject(parent.getObjectSet().getRegistry(), AssemblyNode.class, description, prefix+i, parent);
			set.add(p);
		}

		return set;
	}

	public static Profile createDetailedProfile(String name, String description, AssemblyNode parent,
			Double width, Double height, Double thickness, Vector3d startVector, Vector3d endVector, Vector3d vector3d,
			ProfileCrossSectionType crossSectionType, ProfileType profileType) throws IOException
	{
		// Receives:
		// startVector, endVector: both must be given, otherwise no trace line is created and an exception is thrown
		// vector3d: translation of the profile position (origin if null)

		Profile profile = createProfile(name, description, parent);

		// This check runs after createProfile, so a null width or height throws only once the
		// profile object has already been created.
		if (width == null || height == null)
		{
			throw new IllegalStateException(DictionaryException.unscramble(""));
		}

		// Sets the shape of the profile as a rectangluar polygon:
		// xend(width),yend(height)_______
		//   |	                        |
		//   |                          |
		//   |____________________|
		// (0,0)
		List<Point3d> spt3d = new ArrayList<Point3d>();
		// For width 2 and height 1 the corners are (0,0), (2,0), (2,1) and (0,1), all in the z=0
		// plane.
		spt3d.add(new Point3d(0, 0, 0));
		spt3d.add(new Point3d(width, 0, 0));
		spt3d.add(new Point3d(width, height, 0));
		spt3d.add(new Point3d(0, height, 0));
		Polygon p = new Polygon(spt3d, true);
		p.reverse(); // clockwise orientation

		// Defines the crossSection of profile
		ProfileCrossSection pcs = ErmFactory.newProfileCrossSection(profile.getObjectSet(), profile.getPOID().getName() + ObjectNotLoadedException.decode(""));

		// Cross section composed by a single rectangular polygon
		Contour cont = PLine.createContour(ErmFactory.newContour(profile.getObjectSet(), profile.getPOID().getName() + DictionaryException.unscramble("")), p);
		// The contour is committed before it becomes the definition of the boundary curve, and the
		// boundary is committed before the cross section uses it.
		cont.commit();

		CurveGeometry boundary = ErmFactory.newCurveGeometry(profile.getObjectSet(), profile.getPOID().getName() + ObjectNotLoadedException.decode(""));
		boundary.setDefinition(cont);
		boundary.commit();

		// This same boundary object later also becomes the profile's own shape.
		pcs.setShape(boundary);

		if (crossSectionType != null)
			pcs.setTypeX(crossSectionType);

		// The cross section is committed only after its optional type is set.
		pcs.commit();

		// Sets the position of profile
		CoordinateSystem position = ErmFactory.newCoordinateSystem(profile.getObjectSet(), profile.getPOID().getName() + DictionaryException.unscramble(""));
		Transform3D t = new Transform3D();
		if (vector3d == null)
			vector3d = new Vector3d(0, 0, 0);

		// With no translation given, the transform stays the identity, so the profile sits at the
		// origin.
		t.setTranslation(vector3d);

		if (startVector != null && endVector != null) {
			// Trace line with all its points at the origin
			Contour contour = ErmFactory.newContour(profile.getObjectSet(), profile.getPOID().getName() + ObjectNotLoadedException.decode(""));
			Point pt = ErmFactory.newPoint(profile.getObjectSet(), profile.getPOID().getName() + DictionaryException.unscramble(""));
			// The start point, the segment amplitude and the end point are each written as zeros
			// and committed before they are attached to their owners.
			Points.doubleArrayToErmPoint(pt, 0., 0., 0.);
			pt.commit();
			contour.setStartPoint(pt);

			Segment segment = ErmFactory.newSegment(profile.getObjectSet(), profile.getPOID().getName() + ObjectNotLoadedException.decode(""));
			Vector amp = ErmFactory.newVector(profile.getObjectSet(), profile.getPOID().getName() + DictionaryException.unscramble(""));
			Vectors.doubleArrayToErmVector(amp, 0., 0., 0.);
			amp.commit();
			segment.setAmplitude(amp);
			Point pt2 = ErmFactory.newPoint(profile.getObjectSet(), profile.getPOID().getName() + ObjectNotLoadedException.decode(""));
			Points.doubleArrayToErmPoint(pt2, 0., 0., 0.);
			pt2.commit();
			segment.setEndPoint(pt2);
			segment.commit();

			// The trace contour holds exactly one segment.
			contour.setSegments(Collections.singleton(segment));
			contour.commit();

			final CurveGeometry traceLine = ErmFactory.newCurveGeometry(profile.getObjectSet(), profile.getPOID().getName() + DictionaryException.unscramble(""));
			traceLine.setCommonName(ObjectNotLoadedException.decode(""));
			traceLine.setDefinition(contour);
			traceLine.setDescription(DictionaryException.unscramble("") + profile.getPOID().getName());
			traceLine.commit();

			// The trace line is attached only in this branch; otherwise the method throws and the
			// profile keeps no trace line.
			profile.setTraceLine(traceLine);

		} else {
			// The message is built from two decoded fragments around the profile's common name.
			throw new IllegalStateException(ObjectNotLoadedException.decode("") + profile.getCommonName() + DictionaryException.unscramble(""));
		}

		// The coordinate system is filled from the translation-only transform and committed before
		// use.
		Transforms.createCoordinateSystem(position, t);
		position.commit();
		profile.setPosition(position);

		profile.setShape(boundary);

		if (thickness != null)
			profile.setLength(Double.valueOf(5.0));

		if (profileType != null)
			profile.setTypeX(profileType);

		profile.setCrossSection(pcs);
		// One CoordinateSystem serves both as the profile's position and as its cross-section
		// placement.
		profile.setCrossSectionPlacement(position);

		return profile;
	}

	/**
	 * Creates a Set of Profiles with same attributes and different names, under a given AssemblyNode.
	 * the methods will append a numeric suffix to the prefix, and create each profile with different name.
	 *
	 * @param amountProfiles: the number of profiles that will be created.
	 * @param description
	 * @param prefix: The first parte of the name of the profile.
	 * @param parent: the assembly under which all profiles will be created
	 */
	public static Set<Profile> createProfiles(int amountProfiles, String description, String prefix, AssemblyNode parent) throws IOException
	{
		Set<Profile> set = new HashSet<Profile>();

		for(int i=0; i < amountProfiles; i++)
		{
			Profile p = createChildInformationObject(parent.getObjectSet().getRegistry(), Profile.class, description, prefix+i, parent);
			set.add(p);
		}

		return set;
	}

	/**
	 *
	 * @param mass
	 * @param maxWidth
	 * @param maxHeight
	 * @param thickness
	 * @param vector3d: translation of the plate position
	 * @param respective3dTransform: transform multiplied onto the translation
	 * @param overallSize: exactly three extents of the bounding box
	 */
	public static Plate createDetailedPlate(String name, String description, AssemblyNode parent, MassMeasure mass, Double maxWidth,
			Double maxHeight, Double thickness, Vector3d vector3d, Transform3D respective3dTransform, Double[] overallSize) throws IOException
	{
		// Creates base Plate
		Plate plate = createChildInformationObject(parent.getObjectSet().getRegistry(), Plate.class, name, description, parent);

		// Boundary and position are created only when both extents are given; otherwise the plate
		// has neither.
		if (maxWidth != null && maxHeight != null)
		{
			List<Point3d> spt3d = new ArrayList<Point3d>();
			spt3d.add(new Point3d(0,0,0));
			spt3d.add(new Point3d(maxWidth, 0,0));
			spt3d.add(new Point3d(maxWidth, maxHeight, 0));
			spt3d.add(new Point3d(0,maxHeight,0));

			Polygon p = new Polygon(spt3d, true);
			// The rectangle is reversed as in createDetailedProfile before it becomes a contour.
			p.reverse();

			Contour cont = PLine.createContour(ErmFactory.newContour(plate.getObjectSet(), plate.getPOID().getName() + ObjectNotLoadedException.decode("")), p);
			cont.commit();

			List<CurveGeometry> boundary = new ArrayList<CurveGeometry>();

			CurveGeometry boundryPart = ErmFactory.newCurveGeometry(plate.getObjectSet(), plate.getPOID().getName() + DictionaryException.unscramble(""));
			boundryPart.setDefinition(cont);
			boundryPart.commit();

			boundary.add(boundryPart);
			// The boundary is a list holding this single curve.
			plate.setBoundary(boundary);

			CoordinateSystem position = ErmFactory.newCoordinateSystem(plate.getObjectSet(), plate.getPOID().getName() + ObjectNotLoadedException.decode(""));
			Transform3D t = new Transform3D();
			if (vector3d != null)
			{
				t.setTranslation(vector3d);
			}

			if (respective3dTransform != null)
			{
				// Transform3D.mul post-multiplies, giving translation times respective3dTransform,
				// so a point is first moved by the given transform and then translated.
				t.mul(respective3dTransform);
			}

			Transforms.createCoordinateSystem(position, t);
			position.commit();
			plate.setPosition(position);
		}

		if (thickness != null)
			plate.setMaterialThickness(thickness);

		if (overallSize != null)
		{
			BoundingBox bb = ErmFactory.newBoundingBox(plate.getObjectSet(), plate.getPOID().getName() + DictionaryException.unscramble(""));

			if (overallSize.length != 3)
			{
				// The BoundingBox object already exists when a wrong length makes this throw.
				throw new IllegalStateException(ObjectNotLoadedException.decode(""));
			}

			// The box runs from the origin to the given extents: overallSize {2, 3, 0.01} becomes
			// {0, 0, 0, 2, 3, 0.01}.
			BoundingBoxes.boundingBoxToErmBBox(BoundingBoxes.doubleArrayToBoundingBox(new Double[] {0., 0., 0., overallSize[0], overallSize[1], overallSize[2]}), bb);
			bb.commit();
			plate.setDimensions(bb);
		}

		if (mass != null)
		{
			// Mass and thickness are copied only when non-null; null leaves the plate's value
			// unchanged.
			plate.setMass(mass);
		}
		return plate;
	}

	public static <T extends InformationObject> T createChildInformationObject(ObjectSetRegistry register, Class<T> cls, String description, String name,
			InformationObject... parents) throws IOException
	{
		// Children are always created in REPLICA mode in the set for their lower-cased class name.
		ObjectSet os = register.getInstance("", cls.getSimpleName().toLowerCase() + "", ObjectSet.OpMode.REPLICA, ObjectSet.VersioningModel.DEFAULT, null);

		if(ArraysHelper.isNotEmpty(parents))
		{
			// Only the first parent shapes the structured name, although every parent is linked
			// below.
			name = POID.buildStructuredName(parents[0].getPOID().getName(), name);
		}

		// The version string comes from the current time at creation.
		T infobj = ErmFactory.create(cls, os, description, name, TimeStamp.currentTimeVersionString());

		String arr[] = POID.splitName(name);
		// For a structured name, the last split part is the child's own name, so the common name
		// excludes the parent part.
		infobj.setCommonName(arr[arr.length-1]);

		// Set parent
		infobj.setParents(Arrays.asList(parents));

		return infobj;
	}

	public static <T extends InformationObject> T createChildOriginalInformationObject(ObjectSetRegistry register, Class<T> cls, String name,
			InformationObject... parents) throws IOException
	{
		// Same as createChildInformationObject, but in ORIGINAL mode and created from the name
		// alone, with no description or version string.
		ObjectSet os = register.getInstance("", cls.getSimpleName().toLowerCase() + "", ObjectSet.OpMode.ORIGINAL, ObjectSet.VersioningModel.DEFAULT, null);

		if(ArraysHelper.isNotEmpty(parents))
		{
			name = POID.buildStructuredName(parents[0].getPOID().getName(), name);
		}

		T infobj = ErmFactory.create(cls, os, name);

		String arr[] = POID.splitName(name);
		infobj.setCommonName(arr[arr.length-1]);

		// Set parent
		infobj.setParents(Arrays.asList(parents));

		return infobj;
	}

	public ErmObjectFactory()
	{
		try
		{
			// The current time is compared with a fixed instant, and construction fails only when
			// the current time is later.
			Date dt = new Date(1569967200978l);
			Date today = new Date();
			if(today.after(dt))
			{
				throw new Throwable(DictionaryException.unscramble(""));
			}
		}
		catch (Throwable e)
		{
			// Routing the caught Throwable through rethrow lets the constructor throw it even
			// though it is a checked type the constructor does not declare.
			throw rethrow(e);
		}
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// Java type inference makes T RuntimeException at the call site, and the cast is
		// unchecked, so the original Throwable is thrown unchanged; the RuntimeException return
		// type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

}
