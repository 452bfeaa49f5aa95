package org.bradetia.testhelper.tgbase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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
import org.bradetia.binding.erm.Geometry;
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
 * Helper which provides methods for creating defined ERM objects for test
 * purpose. Convenience methods are provided which does straight forward defaults
 * as well as methods which allow the specification of new parameters.
 * 
 */
public class CreateERMObjectHelper
		{
		private static final Logger log = Logger
				.getLogger(CreateERMObjectHelper.class);

		/**
		 * Creates an standalone erm object of the given type within the given
		 * objectSetRegistry.
		 * 
		 * @param osr
		 *            the given {@link ObjectSetRegistry}
		 * @param type
		 *            , the given type of the ErmObject
		 * @param name
		 *            , the name of the ErmObject
		 * @return returns the created ErmObject as a standalone object with a
		 *         common name modeled by the given name parameter.
		 * @throws IOException
		 */
		public static <T extends InformationObject> T createObject(
				ObjectSetRegistry osr, Class<T> type, String name)
				throws IOException
			{
			// The object set is chosen per type, named by the lower-cased simple class name plus
			// an underscore (Plate gives "plate_"). The overloads without rcid open it in ORIGINAL
			// mode.
			ObjectSet os = osr.getInstance("TGEB",
					type.getSimpleName().toLowerCase() + "_", ObjectSet.OpMode.ORIGINAL,
					ObjectSet.VersioningModel.DEFAULT, null);
			T instance = ErmFactory.create(type, os, name);
			// The common name is the last element of the split POID name, so a structured name
			// contributes only its leaf.
			String[] path = POID.splitName(name);
			instance.setCommonName(path[path.length - 1]);
			return instance;
			}

		/**
		 * 
		 * Creates an substructure erm object of the given type within the given
		 * objectSetRegistry.
		 * 
		 * @param osr
		 *            the given {@link ObjectSetRegistry}
		 * @param type
		 *            , the given type of the ErmObject
		 * @param name
		 *            , the name of the ErmObject
		 * @param parents
		 *            , the parent ERM concepts
		 * @return returns the created ErmObject as a substructure element
		 *         modeled by the given name parameter.
		 * @throws IOException
		 */
		public static <T extends InformationObject> T createObject(
				ObjectSetRegistry osr, Class<T> type, String name, InformationObject... parents)
				throws IOException
			{
			ObjectSet os = osr.getInstance("TGEB",
					type.getSimpleName().toLowerCase() + "_", ObjectSet.OpMode.ORIGINAL,
					ObjectSet.VersioningModel.DEFAULT, null);
			// Only the first parent's POID name prefixes the new name; further parents are
			// recorded as parents but do not affect the name. With no parents the name is used
			// unchanged.
			if (ArraysHelper.isNotEmpty(parents))
				{
				name = POID.buildStructuredName(parents[0].getPOID().getName(), name);
				}
			T instance = ErmFactory.create(type, os, name);
			String[] path = POID.splitName(name);
			instance.setCommonName(path[path.length - 1]);
			// The parents array must not be null, because Arrays.asList needs an array; an empty
			// vararg gives an empty parent list. The list is a fixed-size view over the array.
			instance.setParents(Arrays.asList(parents));
			return instance;
			}

		/**
		 * Creates a standalone ERM object. To define the version, the given
		 * rcid parameter is used where the version will be set per default on
		 * current time stamp.
		 * 
		 * 
		 * @param osr
		 * @param type
		 * @param rcid
		 * @param name
		 * @return
		 * @throws IOException
		 */
		public static <T extends InformationObject> T createObject(
				ObjectSetRegistry osr, Class<T> type, String rcid, String name)
				throws IOException
			{
			// Objects created with an rcid go into a REPLICA-mode object set and are versioned
			// with the current time stamp.
			ObjectSet os = osr.getInstance("TGEB",
					type.getSimpleName().toLowerCase() + "_", ObjectSet.OpMode.REPLICA,
					ObjectSet.VersioningModel.DEFAULT, null);
			T instance = ErmFactory.create(type, os, rcid, name,
					TimeStamp.currentTimeVersionString());
			String[] path = POID.splitName(name);
			instance.setCommonName(path[path.length - 1]);
			return instance;
			}

		/**
		 * 
		 * Creates an structure object of the given type in the given
		 * objectSetRegistry. To define the version, the given rcid parameter
		 * is used where the version will be set per default on current time
		 * stamp.
		 * 
		 * @param osr
		 * @param type
		 * @param rcid
		 * @param name
		 * @param parents
		 * @return
		 * @throws IOException
		 */
		public static <T extends InformationObject> T createObject(
				ObjectSetRegistry osr, Class<T> type, String rcid, String name, InformationObject... parents)
				throws IOException
			{
			ObjectSet os = osr.getInstance("TGEB",
					type.getSimpleName().toLowerCase() + "_", ObjectSet.OpMode.REPLICA,
					ObjectSet.VersioningModel.DEFAULT, null);
			if (ArraysHelper.isNotEmpty(parents))
				{
				name = POID.buildStructuredName(parents[0].getPOID().getName(), name);
				}
			// The split happens after the parent prefix has been added, so the common name is
			// still the leaf name the caller passed.
			String[] path = POID.splitName(name);
			T instance = ErmFactory.create(type, os, rcid, name,
					TimeStamp.currentTimeVersionString());
			instance.setCommonName(path[path.length - 1]);
			instance.setParents(Arrays.asList(parents));
			return instance;
			}

		/**
		 * Creates in the given parentAssembly substructures with the given
		 * count, rcid,name (name + count defines the names for all the
		 * assemblies).
		 * 
		 * @param count
		 * @param rcid
		 * @param name
		 * @param parent
		 * @return the set of created AssemblyNode as ERM objects.
		 * @throws IOException
		 */
		public static Set<AssemblyNode> createSubAssemblies(int count,
				String rcid, String name, AssemblyNode parent) throws IOException
			{
			// Names are name + index, e.g. name "assy" and count 3 give assy0, assy1 and assy2,
			// each structured under the parent. A count of zero or less returns an empty set, and
			// the HashSet keeps no creation order.
			Set<AssemblyNode> assys = new HashSet<AssemblyNode>();
			for (int i = 0; i < count; i++)
				{
				// Children are created in the parent's own registry, so both end up in the same
				// object sets.
				AssemblyNode assy = CreateERMObjectHelper.createObject(parent
						.getObjectSet().getRegistry(), AssemblyNode.class, rcid,
						name + i,parent);
				assys.add(assy);
				}
			return assys;
			}

		/**
		 * Creates in the given parentAssembly substructures with the given
		 * count, rcid,name (name + count defines the names for all the assemblies).
		 * 
		 * @param count
		 * @param rcid
		 * @param name
		 * @param parent
		 * @return the set of created Plates as ERM objects.
		 * @throws IOException
		 */
		public static Set<Plate> createPlatesForAssembly(int count, String rcid,
				String name, AssemblyNode parent) throws IOException
			{
			Set<Plate> plates = new HashSet<Plate>();
			for (int i = 0; i < count; i++)
				{
				Plate plate = CreateERMObjectHelper.createObject(parent
						.getObjectSet().getRegistry(), Plate.class, rcid,
						name + i,parent);
				plates.add(plate);
				}
			return plates;
			}

		/**
		 * Creates ERM object of type plate with the given name and rcid within
		 * the given parent AssemblyNode.
		 * 
		 * @param rcid
		 * @param name
		 * @param parent
		 * @return
		 * @throws IOException
		 */
		public static Plate createPlate(String rcid, String name,
				AssemblyNode parent) throws IOException
			{
			Plate plate = null;
			// Null or empty name or rcid, or a null parent, is rejected before any object is
			// created.
			if (StringHelper
					.isNullOrEmpty(name) || StringHelper.isNullOrEmpty(rcid) || (parent == null))
				{
				throw new IllegalStateException(
						"Can't create plate because name, rcid or parent is null!");
				} else
				{
				plate = CreateERMObjectHelper.createObject(parent.getObjectSet()
						.getRegistry(), Plate.class, rcid, name,parent);
				}
			return plate;
			}

		/**
		 * Creates ERM object of type plate with the given name and rcid within
		 * the given parent AssemblyNode.
		 * 
		 * @param rcid
		 * @param name
		 * @param parent
		 * @return
		 * @throws IOException
		 */
		public static Plate createPlate(String rcid, String name,
				AssemblyNode parent, MassMeasure mass, Double length, Double breadth,							
				Double materialThickness, Vector3d translation, Transform3D transformation, Double[] bboxValues) throws IOException
			{
			// Unlike the short overload, this one does not check its arguments, and parent is
			// dereferenced directly.
			Plate plate = CreateERMObjectHelper.createObject(parent.getObjectSet()
					.getRegistry(), Plate.class, rcid, name,parent);	
			// Boundary and position are only built when both length and breadth are given.
			// Otherwise translation and transformation are ignored and the plate has no position.
			if (length != null && breadth != null)
				{
				// The outline is a length x breadth rectangle in the z = 0 plane with one corner
				// at the origin; length 2 and breadth 1 give corners (0,0), (2,0), (2,1) and
				// (0,1).
				List<Point3d> points = new ArrayList<Point3d>();
				points.add(new Point3d(0, 0, 0));
				points.add(new Point3d(length, 0, 0));
				points.add(new Point3d(length, breadth, 0));
				points.add(new Point3d(0, breadth, 0));
				Polygon polygon = new Polygon(points, true);
				// Reversing flips the point order, so the contour runs (0,B), (L,B), (L,0), (0,0).
				polygon.reverse();
				// Sub-object names derive from the plate's POID name (".contour", ".geom",
				// ".position"), so each plate name yields its own set.
				Contour contour = ErmFactory.newContour(plate.getObjectSet(), plate
						.getPOID().getName() + ".contour");
				contour = PLine.createContour(contour, polygon);
				// Each sub-object is committed before it is attached to its owner; this order is
				// kept throughout the class.
				contour.commit();
				List<Geometry> boundaries = new ArrayList<Geometry>();
				CurveGeometry geom = ErmFactory.newCurveGeometry(plate.getObjectSet(),
						plate.getPOID().getName() + ".geom");
				geom.setDefinition(contour);
				geom.commit();
				boundaries.add(geom);
				plate.setBoundary(boundaries);
				CoordinateSystem cosy = ErmFactory
						.newCoordinateSystem(plate.getObjectSet(), plate.getPOID()
								.getName() + ".position");
				// The transform starts as identity. setTranslation changes only the translation
				// part, and mul then post-multiplies, so points get the transformation first and
				// the translation second. For example, a translation (1,0,0) with a 90° turn about
				// z maps (1,0,0) to (0,1,0) and then to (1,1,0).
				Transform3D trans = new Transform3D();
				if (translation != null)
					{
					trans.setTranslation(translation);
				} 
				if (transformation != null)
					{
					trans.mul(transformation);
				} 
				Transforms.createCoordinateSystem(cosy, trans);
				cosy.commit();
				plate.setPosition(cosy);
				}
			if (materialThickness != null)
				{
				plate.setMaterialThickness(materialThickness);
			} 
			if (bboxValues!= null)
				{
				BoundingBox bbox = ErmFactory.newBoundingBox(plate.getObjectSet(), plate.getPOID().getName()+"bbox");
				// Exactly three values are required, ordered length, width, height. They are
				// passed as the far corner of a box whose near corner is the origin.
				if (bboxValues.length != 3)
					{
					throw new IllegalStateException("In the given bboxValues parameter must be defined ordered the length, width and height values for the boundingBox");
					}
				BoundingBoxes.boundingBoxToErmBBox(BoundingBoxes.doubleArrayToBoundingBox(new Double[] {0.0,0.0,0.0,bboxValues[0],bboxValues[1],bboxValues[2]}), bbox);
				bbox.commit();
				plate.setDimensions(bbox);
				}
			if (mass!= null)
				{
				plate.setMass(mass);
				}
			return plate;
			}

		/**
		 * Creates ERM object of type profile with the given name and rcid
		 * within the given parent AssemblyNode. The profile does not come along
		 * with any structured informations. For providing structured
		 * information the method has to be revoked by giving those parameter.
		 * 
		 * @param rcid
		 * @param name
		 * @param parent
		 * @return
		 * @throws IOException
		 */
		public static Profile createProfile(String rcid, String name,
				AssemblyNode parent) throws IOException
			{
			Profile profile = null;
			if (StringHelper
					.isNullOrEmpty(name) || StringHelper.isNullOrEmpty(rcid) || (parent == null))
				{
				throw new IllegalStateException(
						"Can't create plate because name, rcid or parent is null!");
				} else
				{
				profile = CreateERMObjectHelper.createObject(parent.getObjectSet()
						.getRegistry(), Profile.class, rcid, name,parent);
				}
			return profile;
			}

		/**
		 * Creates ERM object of type profile with the given name and rcid
		 * within the given parent AssemblyNode.
		 * 
		 * @param rcid
		 * @param name
		 * @param parent
		 * @param length
		 * @param breadth
		 * @param profileLength
		 * @param startPoint
		 * @param endPoint
		 * @param translation
		 * @param crossSectionType
		 * @param profileType
		 * @return the created profile structure.
		 * @throws IOException
		 */
		public static Profile createProfile(String rcid, String name,
				AssemblyNode parent, Double length, Double breadth,
				Double profileLength, Vector3d startPoint, Vector3d endPoint,
				Vector3d translation, ProfileCrossSectionType crossSectionType,
				ProfileType profileType) throws IOException
			{
			// The bare profile goes through the checked overload, so the same name, rcid and
			// parent rules apply.
			Profile profile = CreateERMObjectHelper
					.createProfile(rcid, name, parent);
			// Without length and breadth this throws, and the bare profile from createProfile
			// already exists at that point.
			if (length != null && breadth != null)
				{
				List<Point3d> points = new ArrayList<Point3d>();
				points.add(new Point3d(0, 0, 0));
				points.add(new Point3d(length, 0, 0));
				points.add(new Point3d(length, breadth, 0));
				points.add(new Point3d(0, breadth, 0));
				Polygon polygon = new Polygon(points, true);
				polygon.reverse();
				ProfileCrossSection crossSection = ErmFactory
						.newProfileCrossSection(profile.getObjectSet(), profile
								.getPOID().getName() + ".cross");
				Contour contour = ErmFactory.newContour(profile.getObjectSet(),
						profile.getPOID().getName() + ".contour");
				contour = PLine.createContour(contour, polygon);
				contour.commit();
				CurveGeometry geom = ErmFactory.newCurveGeometry(profile
						.getObjectSet(), profile.getPOID().getName()
						+ ".geom");
				geom.setDefinition(contour);
				geom.commit();
				crossSection.setShape(geom);
				if (crossSectionType != null)
					{
					crossSection.setTypeX(crossSectionType);
				}
				crossSection.commit();
				CoordinateSystem cosy = ErmFactory
						.newCoordinateSystem(profile.getObjectSet(), profile
								.getPOID().getName() + ".position");
				Transform3D transform = new Transform3D();
				// A null translation becomes the zero vector, which leaves the position at
				// identity.
				if (translation == null)
					{
					translation = new Vector3d(0, 0, 0);
				}
				transform.setTranslation(translation);
				// Both start and end point must be non-null, otherwise no trace line is built and
				// creation fails.
				if (startPoint != null && endPoint != null)
					{
					Contour traceLine = ErmFactory.newContour(profile
							.getObjectSet(), profile.getPOID().getName()
							+ ".traceLine");
					Point startPt = ErmFactory.newPoint(profile.getObjectSet(),
							profile.getPOID().getName()
									+ ".traceLine.startPt");
					Points.doubleArrayToErmPoint(startPt, 0.0,0.0,0.0);
					startPt.commit();
					traceLine.setStartPoint(startPt);
					Segment segment = ErmFactory.newSegment(profile
							.getObjectSet(), profile.getPOID().getName()
							+ ".traceLine.seg");
					Vector amplitude = ErmFactory.newVector(profile.getObjectSet(),
							profile.getPOID().getName()
									+ ".traceLine.seg.ampl");
					Vectors.doubleArrayToErmVector(amplitude, 0.0,0.0,0.0);
					amplitude.commit();
					segment.setAmplitude(amplitude);
					Point endPt = ErmFactory.newPoint(profile.getObjectSet(),
							profile.getPOID().getName()
									+ ".traceLine.seg.endPt");
					Points.doubleArrayToErmPoint(endPt, 0.0,0.0,0.0);
					endPt.commit();
					segment.setEndPoint(endPt);
					segment.commit();
					// The trace line always consists of exactly one segment.
					traceLine.setSegments(Collections.singleton(segment));
					traceLine.commit();
					CurveGeometry traceLineGeometry = ErmFactory
							.newCurveGeometry(profile.getObjectSet(), profile
									.getPOID().getName()
									+ ".traceLineGeom");

					traceLineGeometry.setCommonName("traceLineGeom");
					traceLineGeometry.setDefinition(traceLine);
					traceLineGeometry
							.setDescription("trace line geometry of profile "
									+ profile.getPOID().getName());
					traceLineGeometry.commit();
					profile.setTraceLine(traceLineGeometry);
					} else
					{
					throw new IllegalStateException("Can't create traceLine for "
							+ profile.getCommonName()
							+ " because there was no start and endpoint defined.");
					}
				// This coordinate system serves both as the profile position and as the
				// cross-section placement.
				Transforms.createCoordinateSystem(cosy, transform);
				cosy.commit();
				profile.setPosition(cosy);
				// The profile shape and the cross-section shape share the same curve geometry.
				profile.setShape(geom);
				if (profileLength != null)
					{
					profile.setLength(profileLength);
				}
				if (profileType != null)
					{
					profile.setTypeX(profileType);
				}
				profile.setCrossSection(crossSection);
				profile.setCrossSectionPlacement(cosy);
				} else
				{
				throw new IllegalStateException(
						"Can't create profile because given length and breadth information for profile are incorrect.");
				}
			return profile;
			}

		/**
		 * Creates in the given parentAssembly substructures with the given
		 * count, rcid,name (name + count defines the names for all the profiles).
		 * 
		 * @param count
		 * @param rcid
		 * @param name
		 * @param parent
		 * @return the set of created profiles.
		 * @throws IOException
		 */
		public static Set<Profile> createProfilesForAssembly(int count, String rcid,
				String name, AssemblyNode parent) throws IOException
			{
			Set<Profile> profiles = new HashSet<Profile>();
			for (int i = 0; i < count; i++)
				{
				Profile profile = CreateERMObjectHelper.createObject(parent
						.getObjectSet().getRegistry(), Profile.class, rcid,
						name + i,parent);
				profiles.add(profile);
				}
			return profiles;
			}
		}
